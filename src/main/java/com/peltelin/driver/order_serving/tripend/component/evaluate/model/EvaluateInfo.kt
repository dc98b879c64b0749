package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName

/** A trip's evaluation: the satisfaction question, the detail entrance's text and the questionnaire. */
class EvaluateInfo(
    @SerializedName("feedback_satisfaction") val feedbackSatisfaction: FeedbackSatisfaction,
    @SerializedName("feedback_change_text") val feedbackChangeText: String?,
    @SerializedName("feedback_questionnaire_list") var feedbackQuestionnaireList: List<FeedbackQuestionnaire>?
)
