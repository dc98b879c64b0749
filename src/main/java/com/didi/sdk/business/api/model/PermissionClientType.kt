/*
 * Tags parameters, fields or functions meant to hold a permission client-type code, using the same
 * names and values as PayTheme.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class PermissionClientType {
    companion object {
        const val HH=1
        const val KF=2
    }
}
