package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The satisfaction question of a trip: its options and whether the driver has answered (1). */
class FeedbackSatisfaction(
    @SerializedName("title_evaluate") val titleEvaluate: String?,
    @SerializedName("is_replied") val isReplied: Int,
    @SerializedName("content_evaluate_collection") val contentEvaluateCollection: List<ContentEvaluate>
) : Serializable
