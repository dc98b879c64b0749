/*
 * Source-only annotation for Int on/off states, using the same 0/1/2 layout as GrantStatus, with 2
 * meaning unknown. It adds no runtime check.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION])
annotation class ToggleStatus {
    companion object {
        const val CLOSE = 0 //关闭
        const val OPEN = 1  //打开
        const val UNKNOWN = 2  //未知
    }
}
