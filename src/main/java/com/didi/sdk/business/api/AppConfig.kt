package com.didi.sdk.business.api

/**
 * The app's business lines, which the API gateway routes requests by: the carpool business and
 * its order line.
 */
class AppConfig private constructor() {
    val businessLine = "sfc"

    val orderLine = "sfc_order"

    companion object {
        @JvmField
        val instance = AppConfig()
    }
}
