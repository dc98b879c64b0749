/*
 * Tags Int dialog styles as KF (1) or HH (2); with source retention, it leaves no runtime check.
 */
package com.didi.sdk.business.api.dialog

@MustBeDocumented
@Retention(value = AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class DialogStyle {

    companion object {
        const val KF = 1

        const val HH = 2
    }
}
