/*
 * Ties one view to the broad-order layer. attach registers an order listener with the manager and
 * a result listener with the shared holder, and detach takes both off. Grab answers and successful
 * refusals are routed through the holder. Every registered listener hears them, and only while the
 * answered order is still the one held.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCallbacks
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Brings a view the orders the broad-order layer dispatches and the results for them, and sends
 * the driver's grab ("dStriveOrder") and refusal ("dRefuseOrder") of an order to the server. A
 * grab answered with errno 0 succeeded; ERRNO_ORDER_CANCELED: the passenger cancelled it;
 * ERRNO_ORDER_STRIVED: another driver got it; any other errno or no answer: it failed.
 */
class BroadOrderLoader {
    private val manager = BroadOrderManager.getInstance()
    /**
     * This is the holder shared with every other loader and with the push receivers.
     */
    private val holder = manager.getOrderHolder()
    private var orderListener: BroadOrderManager.OrderListener? = null
    private var resultListener: BroadOrderCallbacks.Listener? = null

    fun attach(orderListener: BroadOrderManager.OrderListener, resultListener: BroadOrderCallbacks.Listener) {
        // Detaching first keeps at most one listener pair registered per loader.
        detach()
        this.orderListener = orderListener
        this.resultListener = resultListener
        manager.addOrderListener(orderListener)
        holder.addListener(resultListener)
    }

    fun detach() {
        orderListener?.let { manager.removeOrderListener(it) }
        resultListener?.let { holder.removeListener(it) }
        orderListener = null
        resultListener = null
    }

    fun strive(order: BroadOrder, @Suppress("UNUSED_PARAMETER") cheatModel: BroadOrderCheatModel?) {
        val oid = order.getOrderId()
        send("dStriveOrder", oid, object : NetRequestCallback<BroadOrderStriveResult> {
            override fun onReceiveResponse(id: String, response: BroadOrderStriveResult) {
                // Stamps the requested id on the answer, so listeners see it whatever the server
                // sent.
                response.oid = oid
                // With clear false, the order stays held but is marked finished, so canStrive
                // turns false; an answer for an order no longer held is dropped.
                holder.deliver(oid, false) {
                    // For example, errno 1002 reaches onOrderStrived and errno 5 reaches
                    // onStriveFailed.
                    when (response.errno) {
                        0 -> it.onStriveSucceed(response)
                        ERRNO_ORDER_CANCELED -> it.onOrderCanceledApi(response)
                        ERRNO_ORDER_STRIVED -> it.onOrderStrived(response)
                        else -> it.onStriveFailed(response)
                    }
                }
            }

            override fun onReceiveError(id: String, error: BaseNetResponse) {
                // With no answer body, the result is rebuilt from the network error's errno and
                // errmsg.
                val result = BroadOrderStriveResult(oid).apply { errno = error.errno; errmsg = error.errmsg }
                holder.deliver(oid, false) { it.onStriveFailed(result) }
            }
        })
    }

    fun refuse(order: BroadOrder) {
        val oid = order.getOrderId()
        send("dRefuseOrder", oid, object : NetRequestCallback<BroadOrderRefuseResponse> {
            override fun onReceiveResponse(id: String, response: BroadOrderRefuseResponse) {
                if (response.errno == 0) {
                    // A successful refusal also finishes the held order and reaches every
                    // listener.
                    holder.deliver(oid, false) { it.onRefuseSucceed(response) }
                } else {
                    refuseFailed(response)
                }
            }

            override fun onReceiveError(id: String, error: BaseNetResponse) =
                refuseFailed(BroadOrderRefuseResponse(error.errno, error.errmsg))
        })
    }

    /** A failed refusal leaves the order open to grab. */
    private fun refuseFailed(response: BroadOrderRefuseResponse) {
        // Only this loader's own result listener hears a failed refusal; other listeners on the
        // holder do not.
        resultListener?.onRefuseFailed(response)
    }

    private fun send(method: String, oid: String, callback: NetRequestCallback<*>) {
        // Each request carries the common app params plus the order id as oid.
        NetManager.getInstance().send(
            NetRequest.Builder().method(method).addParams(AppInfoHolder.getInstance().commonParams).param("oid", oid).build(),
            callback
        )
    }

    companion object {
        const val ERRNO_ORDER_CANCELED = 1001
        const val ERRNO_ORDER_STRIVED = 1002
    }
}
