package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One satisfaction option: its state, its icon and text, whether the driver chose it. */
class ContentEvaluate(
    @SerializedName("is_chosen") val isChosen: Int = 0,
    @SerializedName("state_evaluate") val stateEvaluate: Int = 0,
    @SerializedName("icon_unchose_url") val iconUnchoseUrl: String? = null,
    @SerializedName("icon_text") val iconText: String? = null,
    @SerializedName("explain_text") val explainText: String? = null
) : Serializable
