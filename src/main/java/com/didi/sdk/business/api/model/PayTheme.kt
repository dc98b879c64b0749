/*
 * Tags parameters, fields or functions meant to hold pay-theme code 1 or 2; no value is defined
 * for 0.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class PayTheme {
    companion object {
        const val HH=1
        const val KF=2
    }
}
