/*
 * Builds the two drunk-passenger requests the same way: the common app params, then the order id
 * as oid. report also adds question_id and answer_type. Both requests go out through NetManager,
 * and the reply reaches the given callback parsed as the typed response.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report's requests: the question to ask, and the driver's answer. */
object DrunkReportNetwork {
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        val request = NetRequest.Builder().path("dGetDrunkReportInfo").addParams(AppInfoHolder.getInstance().commonParams)
            .addParam("oid", orderId).build()
        NetManager.getInstance().send(request, callback)
    }

    /**
     * questionId and answerType are sent as given, with no check on them.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        val request = NetRequest.Builder().path("dDrunkReport").addParams(AppInfoHolder.getInstance().commonParams)
            .addParam("oid", orderId).addParam("question_id", questionId).addParam("answer_type", answerType).build()
        NetManager.getInstance().send(request, callback)
    }
}
