package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.core.sfc.home.model.SFCInviteOrderStriveResult

/**
 * Hands the result of striving for an invited order to its callback by its status.
 */
class SFCInviteOrderStriver(private val callback: Callback) {
    interface Callback {
        fun onGetOtherStriveResult(result: SFCInviteOrderStriveResult?)
        fun onOrderStrived(result: SFCInviteOrderStriveResult?)
        fun onOrderCanceled(result: SFCInviteOrderStriveResult?)
        fun onStriveSucceed(result: SFCInviteOrderStriveResult?)
    }

    fun onResult(result: SFCInviteOrderStriveResult) {
        when (result.status) {
            STRIVE_SUCCEED -> callback.onStriveSucceed(result)
            ORDER_STRIVED -> callback.onOrderStrived(result)
            ORDER_CANCELED -> callback.onOrderCanceled(result)
            // any other status: another driver got the order
            else -> callback.onGetOtherStriveResult(result)
        }
    }

    companion object {
        /** The driver got the order. */
        const val STRIVE_SUCCEED = 1

        /** The order was grabbed for the driver's travel. */
        const val ORDER_STRIVED = 2

        /** The passenger cancelled the order. */
        const val ORDER_CANCELED = 3
    }
}
