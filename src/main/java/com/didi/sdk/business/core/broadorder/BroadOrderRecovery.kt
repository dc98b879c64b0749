/*
 * Reacts to the app entering the foreground by running one delayed check that either clears a
 * broad-order cache or re-dispatches the held broad order. The serving-order check runs first and
 * returns early, so a serving, uninterrupted order is cleaned up and nothing is dispatched.
 * Otherwise, the held order is handled only when BroadOrderManager reports foreground and the top
 * activity is not in ActivityHolder. In that case an expired order is answered with a strive
 * result when either switch allows it, and any other order is dispatched. Every state other than
 * FOREGROUND only logs.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityHolder
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.cache.BroadCacheFixApollo
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.cleaner.BroadOrderCacheCleaner
import com.didi.sdk.business.core.broadorder.view.apollo.ApolloSwitch
import com.didi.sdk.tools.utils.ThreadUtils

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {
    override fun onForegroundStateChanged(state: Int) {
        when (state) {
            AppStateServiceProvider.FOREGROUND -> {
                Logger2.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
                // Every check below reads state when the task runs, one second after the callback,
                // not at the moment of the state change.
                ThreadUtils.postDelayed({
                    var servingManager = ServingManager.getInstance()
                    val orderInfo = servingManager.getServingState().getOrderInfo()
                    if (orderInfo != null
                            && orderInfo.isServing()
                            && !servingManager.isInterrupted()) {
                        //Remove cache
                        BroadOrderCacheCleaner.removeCache(
                                orderInfo.getOrderId())
                        // The order is dropped from the serving repository under the same id as
                        // the cache, and the return skips the broad-order handling below.
                        servingManager.getOrderRepository().removeOrder(
                                orderInfo.getOrderId())
                        return@postDelayed
                    }

                    if (BroadOrderManager.getInstance().isForeground
                            && !ActivityHolder.getInstance().contains(ActivityStack.getInstance().getTopActivity())) {
                        var broadOrderHolder = BroadOrderManager.getInstance().getBroadOrderHolder()
                        var order = broadOrderHolder.getOrder()
                        // With both switches off, expiry is never checked, and even an expired
                        // order reaches dispatchOrder.
                        if (BroadCacheFixApollo.isAllowClearWhenMemoryExpired() || ApolloSwitch.isEnabled()) {
                            if(order != null&& order.isExpired) {
                                Logger2.getInstance().info(TAG, "check broadOrder cache when enter foreground, " +
                                        "cache is expired, post canceled")
                                BroadOrderManager.getInstance().broadOrderHolder
                                        .postResult(BroadOrderStriveResult(order.getOrderId()))
                                return@postDelayed
                            }
                        }
                        // The order is read again through the holder property instead of the local
                        // order, and it is passed on even when it is null.
                        BroadOrderManager.getInstance().dispatchOrder(BroadOrderManager.getInstance().broadOrderHolder.getOrder())
                    }
                }, 1000L)
            }
            else -> {
                Logger2.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
            }
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
