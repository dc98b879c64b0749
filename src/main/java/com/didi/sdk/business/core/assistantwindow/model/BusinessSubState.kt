/*
 * Source-retained annotation that marks functions, fields or parameters as holding one of its
 * companion's integer sub-state codes.
 */
package com.didi.sdk.business.core.assistantwindow.model

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BusinessSubState() {
    companion object {
        /**
         * 无状态
         */
        const val NONE = 0

        const val ORDER_BOOMING = 1

        const val ORDER_BOOM_COMING = -1
    }
}
