/*
 * Routes striver callbacks to OrderInviteManager. The other-strive case passes only the order ID
 * to onOtherStrived. The other three callbacks all pass the whole result, possibly null, to
 * showStriveResult.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.core.sfc.home.model.SFCInviteOrderStriveResult

class InviteStriveCallback : SFCInviteOrderStriver.Callback {
    override fun onGetOtherStriveResult(result: SFCInviteOrderStriveResult?) {
        // A null result yields a null order ID here.
        OrderInviteManager.onOtherStrived(result?.orderID)
    }

    /**
     * 抢到单
     */
    override fun onOrderStrived(result: SFCInviteOrderStriveResult?) {
        OrderInviteManager.showStriveResult(result)
    }

    /**
     * 订单取消
     */
    override fun onOrderCanceled(result: SFCInviteOrderStriveResult?) {
        OrderInviteManager.showStriveResult(result)
    }

    override fun onStriveSucceed(result: SFCInviteOrderStriveResult?) {
        OrderInviteManager.showStriveResult(result)
    }
}
