/*
 * Fetches a carpool route plan for a travel id while a loading indicator shows, then stores a
 * usable route list in a shared companion field and hands it to the caller's listener.
 * getRoutePlan records the id and listener on the instance, and fetchRouteList sends the request
 * through RoutePlanRequester. The callback dismisses the loading indicator, checks a
 * ResponseGuard, and then either passes the list on or shows a retry dialog that cannot be
 * cancelled. Choosing retry calls fetchRouteList again with the same stored id and listener, so
 * the cycle repeats until a response passes validation.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.app.Activity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.request.RoutePlanRequester

class RoutePlanUtil {
    companion object {
        const val TAG = "RoutePlanUtil =>"

        /**
         * Shared by every instance; it starts as an empty list and is replaced only by a response
         * that passes isValidRouteList.
         */
        private var routeList: List<NRoutePlanData>? = ArrayList()

        @Synchronized
        @JvmStatic
        fun getRouteList(): List<NRoutePlanData>? {
            return routeList
        }

        @JvmStatic
        fun setRouteList(routeList: List<NRoutePlanData>?) {
            Companion.routeList = routeList
        }
    }

    private var travelId: String? = null
    private var listener: RoutePlanListener? = null

    /**
     * Both arguments are kept on the instance because retries read them from there; calling this
     * again replaces them for any later retry.
     */
    fun getRoutePlan(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        this.travelId = travelId
        this.listener = listener
        fetchRouteList(context)
    }

    private fun fetchRouteList(context: Activity) {
        val guard = ResponseGuard()
        // With a null or empty id no request is sent, no dialog appears and the listener is never
        // called.
        if (StringUtils.isEmpty(travelId)) {
            Logger2.getInstance().info(TAG, "travelId == null")
            return
        }
        DialogManager.getInstance().showLoading()
        val listener: NetRequestCallback<QueryRoutePlanningResponse?> =
            object : NetRequestCallback<QueryRoutePlanningResponse?> {
                override fun onReceiveResponse(id: String?, response: QueryRoutePlanningResponse?) {
                    handleResponse(id, response)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    DialogManager.getInstance().dismissLoading()
                    Logger2.getInstance().info(
                        TAG,
                        "RoutePlanUtil onReceiveError： errno = ${response?.errno}， errmsg = ${response?.errmsg}"
                    )
                    // When the guard reports cancellation the error is only logged and no dialog
                    // is shown.
                    if (guard.isCanceled) {
                        return
                    }
                    guard.markDone()
                    showRetryDialog(context)
                }

                private fun handleResponse(id: String?, response: QueryRoutePlanningResponse?) {
                    // Loading is dismissed before the guard check, so the indicator closes even
                    // when the result is then ignored.
                    DialogManager.getInstance().dismissLoading()
                    if (guard.isCanceled) {
                        return
                    }
                    guard.markDone()
                    if (!isValidRouteList(response)) {
                        showRetryDialog(context)
                        return
                    }
                    val routeList = response?.data?.routeList
                    setRouteList(routeList)
                    this@RoutePlanUtil.listener?.success(routeList)
                    Logger2.getInstance().info(
                        TAG,
                        "routePlan size = " + routeList?.size
                    )
                }
            }
        // The guard is attached to the callback before the request goes out.
        guard.attach(listener)
        val request = RoutePlanRequester()
        // The non-null assertion holds because the empty check above already returned for a null
        // id.
        request.requestRoutePlan(travelId!!, listener)
    }

    /**
     * Checks run in this order: a non-empty list, then errno 0, then whether OrderCache knows the
     * first entry's oid. For example, errno 0 with a list whose first oid is not cached returns
     * false and leads to the retry dialog. Only the first entry's oid is checked.
     */
    private fun isValidRouteList(response: QueryRoutePlanningResponse?): Boolean {
        val routeList = response?.data?.routeList
        if (response == null || null == routeList || routeList.isEmpty()) {
            Logger2.getInstance().info(
                TAG,
                "onReceiveResponse：" + "routeList is null"
            )
            return false
        }
        if (response.errno != 0) {
            val errno = response.errno
            val errmsg = response.errmsg
            Logger2.getInstance().info(
                TAG, "onReceiveResponse：errno = " + errno +
                        "， errmsg = " + errmsg
            )
            return false
        }
        val oid = routeList.first().oid
        if (OrderCache.getInstance().getOrder(oid) == null) {
            Logger2.getInstance().info(
                TAG,
                "onReceiveResponse：" + "routeList not same oid"
            )
            return false
        }
        return true
    }

    private fun showRetryDialog(context: Activity) {
        // The single button has type 1, and the dialog is not cancelable, so retry is the only
        // choice it offers.
        val dialogInfo = DialogServiceProvider.DialogInfo.Builder()
            .setTitle(context.getString(R.string.hh_travel_route_plan_fail_dialog_title))
            .setContent(context.getString(R.string.hh_travel_route_plan_fail_dialog_content))
            .setCancelable(false)

            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setText(context.getString(R.string.retry))
                    .setHighlight(true)
                    .setType(1)
                    .build()
            )

            .build()
        DialogManager.getInstance().showDialog(
            context,
            dialogInfo,
            { type, index, button ->
                // type 1 is the retry button added above
                if (type == 1) {
                    // The retry reuses the travelId and listener stored by getRoutePlan.
                    fetchRouteList(context)
                }
            })
    }

    /**
     * success receives the same list that was just stored with setRouteList.
     */
    interface RoutePlanListener {
        fun success(routeList: List<NRoutePlanData>?)
    }
}
