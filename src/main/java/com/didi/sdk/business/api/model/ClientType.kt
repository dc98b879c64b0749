/*
 * Tags parameters, fields or functions meant to hold a client-type code 0, 1 or 2; SOURCE
 * retention leaves no runtime check.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ClientType {
    companion object {
        const val CLIENT_TYPE_KQ=0
        const val CLIENT_TYPE_HH=1
        const val CLIENT_TYPE_HXZ=2
    }
}
