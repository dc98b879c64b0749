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

    @Volatile
    private var cityId = 0

    @Volatile
    private var lat = 0.0

    @Volatile
    private var lng = 0.0

    fun getCityId() = cityId

    fun getLat() = lat

    fun getLng() = lng

    /** Where the device is now: its city and coordinates. */
    fun update(cityId: Int, lat: Double, lng: Double) {
        this.cityId = cityId
        this.lat = lat
        this.lng = lng
    }

    companion object {
        private val INSTANCE = LocationInfo()

        @JvmStatic
        fun current() = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
