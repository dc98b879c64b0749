/*
 * Holds a nullable price title that Gson fills from the price_title key and exposes only through a
 * getter.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PriceInfo(
    @SerializedName("price_title")
    private val priceTitle: String?
) : Serializable {

    fun getPriceTitle(): String? {
        return priceTitle
    }
}
