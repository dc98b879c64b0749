/*
 * Gson-mapped network response whose optional data block carries an integer status, a toast text
 * and a title string; getData returns that block, which may be null.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DBanResponse(
    @SerializedName("data")
    private val data: Data?
) : BaseNetResponse() {

    fun getData() = data

    class Data(
        @SerializedName("status")
        val status: Int,
        @SerializedName("toast_text")
        val toastText: String,
        @SerializedName("has_baned_title")
        val hasBanedTitle: String
    ) : Serializable
}
