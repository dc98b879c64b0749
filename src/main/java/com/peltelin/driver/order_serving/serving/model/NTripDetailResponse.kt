/*
 * Holds a finished trip's evaluation info.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

/** A finished trip's details. */
class NTripDetailResponse(@SerializedName("data") val data: Data?) : BaseNetResponse() {
    /**
     * Both data and evaluateInfo are nullable, so a reply without them parses to null here.
     */
    class Data(@SerializedName("evaluate_info") val evaluateInfo: EvaluateInfo?)
}
