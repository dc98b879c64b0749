package com.didi.sdk.business.api

/**
 * Where the device was last located; empty until a location arrives.
 */
class LocationInfo private constructor() {
    @Volatile
    private var cityName = ""

    fun cityName() = cityName

    fun update(cityName: String) {
        this.cityName = cityName
    }

    companion object {
        private val INSTANCE = LocationInfo()

        @JvmStatic
        fun current() = INSTANCE
    }
}
