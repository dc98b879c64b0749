/*
 * Source-only annotation for Int values that hold a pairing state. The constants are not in step
 * order: in-progress BONDING is 2 while completed BONDED is 1.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION])
annotation class BTBondState() {
    companion object {
        const val UN_BONDED = 0   //未配对
        const val BONDING = 2     //配对了但未完成
        const val BONDED = 1      //配对了并完成
    }
}
