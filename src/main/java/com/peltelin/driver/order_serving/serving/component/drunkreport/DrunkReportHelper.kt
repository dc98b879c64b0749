/*
 * Fetches drunk-report question info for an order and submits a driver's answer over the network,
 * then turns each reply into a success or failure callback. Both calls count a reply as successful
 * only when it is non-null, its errno is 0 and its data is present; anything else, or a network
 * error, goes to the failure callback. Trip-info page callers get a callback that also sends a
 * broadcast on success.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The private constructor means callers use only the companion's static-style helpers.
 */
class DrunkReportHelper private constructor() {
    companion object {
        /**
         * 6 * 1000 = 6000 milliseconds, which is six seconds.
         */
        const val REPORT_LOADING_TIMEOUT: Long = 6 * 1000L

        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportNetwork.requestReportInfo(orderId, object :
                NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, response: DrunkReportInfo?) {
                    handleReportInfoResult(id, response)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }

                private fun handleReportInfoResult(id: String?, response: DrunkReportInfo?) {
                    // An errno of 0 alone is not enough: a null data field still counts as
                    // failure, so onGetReportInfo always receives non-null data.
                    if (response != null && response.errno == 0 && response.data != null) {
                        callback.onGetReportInfo(response.data)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }
            })
        }

        @JvmStatic
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // The cast selects the ReportCallback overload; without it, this call would resolve
            // back to this same function and recurse.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        /**
         * @param orderId orderId of request or trip
         * @param questionId questionId of report
         * @param answerType answerType of report
         */
        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // Rejecting missing ids here fails the callback synchronously on the caller's thread,
            // and no request is sent.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(
                    answerType
                )
            ) {
                Logger2.getInstance().info("", "report cancel")
                callback.onReportFailed()
                return
            }

            // The non-null assertions depend on the check above having already rejected missing
            // values.
            DrunkReportNetwork.report(orderId!!,questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {

                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    handleReportResult(id, result)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onReportFailed()
                }

                private fun handleReportResult(id: String?, response: DrunkReportResult?) {
                    if (response != null && response.errno == 0 && response.data != null) {
                        callback.onReportSucceed(response.data)
                    } else {
                        callback.onReportFailed()
                    }
                }
            })
        }
    }


    interface RequestReportInfoCallback {
        fun onGetReportInfo(questionDetail: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

    interface ReportCallback {
        fun onReportSucceed(resultData: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * Subclasses still supply onReportFailed; one that overrides onReportSucceed drops the
     * broadcast unless it calls super.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(resultData: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
