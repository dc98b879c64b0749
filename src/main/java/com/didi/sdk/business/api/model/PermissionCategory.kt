/*
 * Tags parameters, fields or functions meant to hold a permission-category code; the five codes
 * run consecutively from 1 to 5, leaving 0 unused.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class PermissionCategory {
    companion object {
        const val CALENDAR=1
        const val CAMERA=2
        const val LOCATION=3
        const val PHONE_INFO=4
        const val SDCARD=5
    }
}
