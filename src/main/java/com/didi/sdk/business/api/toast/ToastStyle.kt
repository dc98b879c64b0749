/*
 * Declares a source-retained annotation whose companion holds the integer toast style constants HH
 * and KF.
 */
package com.didi.sdk.business.api.toast

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@MustBeDocumented
annotation class ToastStyle {
    companion object {
        const val HH = 2
        const val KF = 1
    }
}
