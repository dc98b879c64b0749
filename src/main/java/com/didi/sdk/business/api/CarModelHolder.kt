package com.didi.sdk.business.api

/**
 * The signed-in driver's car model, filled at login.
 */
class CarModelHolder private constructor() {
    @Volatile
    var model: String? = null

    companion object {
        private val INSTANCE = CarModelHolder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
