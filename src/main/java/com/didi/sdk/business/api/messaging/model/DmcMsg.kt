package com.didi.sdk.business.api.messaging.model

/**
 * One DMC push: its type and its payload (also read as entity).
 */
class DmcMsg<T>(val type: Int, val data: T?) {
    val entity: T?
        get() = data
}
