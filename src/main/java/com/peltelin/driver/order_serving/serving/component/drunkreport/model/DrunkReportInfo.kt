package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The question the driver is asked about a drunk passenger. */
class DrunkReportInfo(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    class Data(
        @SerializedName("question_id")
        val questionId: String?,
        @SerializedName("question")
        val question: String?
    )
}
