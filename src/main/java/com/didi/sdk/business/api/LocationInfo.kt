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
    var cityId = 0
        @JvmName("cityId") get
        private set

    @Volatile
    var lat = 0.0
        @JvmName("lat") get
        private set

    @Volatile
    var lng = 0.0
        @JvmName("lng") get
        private set

    fun getCityId() = cityId

    fun getLat() = lat

    fun getLng() = lng

    fun getLatitude() = lat

    fun getLongitude() = lng

    /** The last place located; null until a location arrives. */
    @Volatile
    var lastLocation: Location? = null
        private set

    /** Where the device is now: its city and coordinates. */
    fun update(cityId: Int, lat: Double, lng: Double) {
        this.cityId = cityId
        this.lat = lat
        this.lng = lng
        lastLocation = Location(lat, lng)
    }

    class Location(val lat: Double, val lng: Double)

    companion object {
        private val INSTANCE = LocationInfo()

        @JvmField
        val instance = INSTANCE

        @JvmStatic
        fun current() = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE
    }
}
