/*
 * Source-only annotation for Int grant states: DENIED is 0, GRANTED is 1, and 2 means the state is
 * unknown. It adds no runtime check.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION])
annotation class GrantStatus {
    companion object {
        const val DENIED = 0  //拒绝
        const val GRANTED = 1 //开启
        const val UNKNOWN = 2 //未知
    }
}
