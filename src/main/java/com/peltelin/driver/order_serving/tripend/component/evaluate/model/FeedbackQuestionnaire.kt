package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName

/** One question asked after a trip, with its answers; answered (1) once the driver picks one. */
class FeedbackQuestionnaire(
    @SerializedName("question_id") val questionId: String?,
    @SerializedName("question_body") val questionBody: String?,
    @SerializedName("question_stage") val questionStage: Int,
    @SerializedName("question_answer_status") var questionAnswerStatus: Int,
    @SerializedName("answer_list") val answerList: List<Answer>
) {
    class Answer(
        @SerializedName("answer_is_chosen") var answerIsChosen: Int,
        @SerializedName("answer_state") val answerState: Int,
        @SerializedName("answer_text") val answerText: String?
    )
}
