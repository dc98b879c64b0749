/*
 * Source-only annotation for Int values naming the kind of collection, BLUETOOTH 1 or WIFI 2. It
 * is not kept in compiled output.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION])
annotation class CollectType {
    companion object {

        const val BLUETOOTH = 1
        const val WIFI = 2
    }
}
