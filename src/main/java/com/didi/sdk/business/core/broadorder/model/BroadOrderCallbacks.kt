/*
 * Gathers the outcomes of an offered order, which the broad-order holder and loader report to a
 * screen.
 */
package com.didi.sdk.business.core.broadorder.model

/**
 * What becomes of the order the driver is offered.
 */
class BroadOrderCallbacks {
    interface Listener {
        fun onStriveSucceed(result: BroadOrderStriveResult)

        fun onStriveFailed(result: BroadOrderStriveResult)

        fun onOrderCanceledPush(result: BroadOrderResultCancelled)

        /**
         * Reached by a grab that answers errno 1001 and by an expired cache entry.
         */
        fun onOrderCanceledApi(result: BroadOrderStriveResult)

        fun onOrderStrived(result: BroadOrderStriveResult)

        fun onRefuseSucceed(result: BroadOrderRefuseResponse)

        fun onRefuseFailed(result: BroadOrderRefuseResponse)
    }
}
