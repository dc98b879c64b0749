/*
 * Both uploads build a parameter map and hand it to send, which adds the app's common params
 * before the call's own and passes the request to NetManager; the result reaches only the caller's
 * callback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Sends the driver's answers: to a question after the trip, and to the satisfaction question. */
class FeedbackQuestionUploader {
    fun uploadQuestionFeedback(oid: String, questionId: String?, questionBody: String?, questionStage: Int,
                               answerState: Int, answerText: String?, callback: NetRequestCallback<BaseNetResponse>) {
        // The map keeps question_id, question_body and answer_text entries even when they are
        // null.
        send("dUploadQuestionFeedback", mapOf("oid" to oid, "question_id" to questionId, "question_body" to questionBody,
            "question_stage" to questionStage, "answer_state" to answerState, "answer_text" to answerText), callback)
    }

    /**
     * Unlike the question upload, oid may be null here.
     */
    fun uploadSatisfaction(oid: String?, stateEvaluate: Int, callback: NetRequestCallback<BaseNetResponse>) {
        send("dUploadSatisfaction", mapOf("oid" to oid, "state_evaluate" to stateEvaluate), callback)
    }

    private fun send(path: String, params: Map<String, Any?>, callback: NetRequestCallback<BaseNetResponse>) {
        val request = NetRequest.Builder().path(path).addParams(AppInfoHolder.getInstance().commonParams).addParams(params).build()
        NetManager.getInstance().send(request, callback)
    }
}
