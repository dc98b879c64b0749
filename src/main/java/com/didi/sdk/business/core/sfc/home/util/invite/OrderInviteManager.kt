package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.api.interfaces.OnInviteResultListener
import com.didi.sdk.business.core.sfc.api.model.InviteConfirmInfo
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCInviteOrderStriveResult
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.events.PublishTravelSuccessEventHolder
import com.didi.sdk.business.core.sfc.modifytravel.api.ModifyTravelBiz
import com.didi.sdk.business.core.sfc.modifytravel.model.SFCModifyTravelResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArraySet
import com.didi.sdk.business.core.sfc.api.interfaces.OrderInviteManager as InviteContract

/**
 * Invites passenger orders, one at a time: the driver picks a departure time, a travel is
 * published for the order and the result of striving for it ends the invite; each end reaches the
 * invite's own listener and the registered ones; a won invite opens its travel's page.
 */
object OrderInviteManager : InviteContract {
    private const val TAG = "InviteTravelManager"

    interface Listener {
        fun onResult(oid: String, success: Boolean, msg: String? = null)
    }

    /** Goes on with an invite once its travel has been changed. */
    fun interface StartCallback {
        fun onStart()
    }

    private class Invite(val oid: String, val listener: OnInviteResultListener?)

    private val scope = MainScope()
    private val listeners = CopyOnWriteArraySet<OnInviteResultListener>()
    private val striver = SFCInviteOrderStriver(InviteStriveCallback())

    @Volatile
    private var invite: Invite? = null

    private val resultListener = object : Listener {
        override fun onResult(oid: String, success: Boolean, msg: String?) = finish(oid, success, msg)
    }

    /** Asks for the departure times of the order and lets the driver pick one to invite it. */
    override fun inviteAndJumpTravelDetail(param: InviteParam, listener: OnInviteResultListener?) {
        Logger2.getInstance().info(TAG, "invite ${param.oid}")
        invite = Invite(param.oid, listener)
        DialogManager.getInstance().showLoading()
        scope.launch {
            requestDepartureRange(
                param.oid,
                departureRangeHandler(resultListener, param.oid, param.orderParam, param.seatCount, param.gvid)
            )
        }
    }

    override fun registerInviteResultListener(listener: OnInviteResultListener) {
        listeners.add(listener)
    }

    override fun unregisterInviteResultListener(listener: OnInviteResultListener) {
        listeners.remove(listener)
    }

    /** Publishes the travel the request describes for the order being invited. */
    fun sendInvite(request: InviteRequest) {
        val oid = invite?.oid ?: return
        val params = mapOf(
            "oid" to oid,
            "from_name" to request.originName,
            "to_name" to request.destName,
            "departure_time" to request.departureTime,
            "guest_cnt" to request.guestCnt,
            "gvid" to request.gvid,
            "from_city_id" to request.originCityId,
            "to_city_id" to request.destCityId
        ).filterValues { it != null }.mapValues { it.value!! }
        DialogManager.getInstance().showLoading()
        scope.launch {
            SFCHomeBiz.publishTravel(params, object : NetRequestCallback<SFCPublishTravelResponse> {
                override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
                    DialogManager.getInstance().dismissLoading()
                    val result = response?.data
                    if (response?.errno != 0 || result == null) {
                        finish(oid, false, response?.errmsg)
                    } else {
                        EventBus.getDefault().post(PublishTravelSuccessEventHolder())
                        striver.onResult(result)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    DialogManager.getInstance().dismissLoading()
                    finish(oid, false, response?.errmsg)
                }
            })
        }
    }

    /** Changes the seats and the car of the travel, then goes on with the invite. */
    fun changeSeat(confirmInfo: InviteConfirmInfo, carName: String?, seatType: Int, callback: StartCallback) {
        val params = mapOf("travel_id" to confirmInfo.travelId, "seat_num" to seatType, "car_name" to carName)
        scope.launch {
            ModifyTravelBiz.updateTravel(params, object : NetRequestCallback<SFCModifyTravelResponse> {
                override fun onReceiveResponse(id: String?, response: SFCModifyTravelResponse?) {
                    if (response?.errno == 0) callback.onStart() else ToastHelper.getInstance().showToast(response?.errmsg)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    ToastHelper.getInstance().showToast(response?.errmsg)
                }
            })
        }
    }

    /** Another driver got the order: its invite fails. */
    fun onOtherStrived(orderId: String?) {
        orderId?.let { finish(it, false, null) }
    }

    /** Tells the driver how striving went and ends the invite: it succeeds when the order is theirs. */
    fun showStriveResult(result: SFCInviteOrderStriveResult?) {
        val oid = result?.orderID ?: return
        val success = result.status == SFCInviteOrderStriver.STRIVE_SUCCEED || result.status == SFCInviteOrderStriver.ORDER_STRIVED
        finish(oid, success, result.msg, result.travelId)
    }

    private fun finish(oid: String, success: Boolean, msg: String?, travelId: String? = null) {
        val ended = invite?.takeIf { it.oid == oid } ?: return
        invite = null
        Logger2.getInstance().info(TAG, "invite $oid ${if (success) "done" else "fail"}: $msg")
        ToastHelper.getInstance().showToast(msg)
        if (!success) DebugLogAction("invite $oid failed").invoke()
        if (success && travelId != null) SFCTravelBeforeDetailActivity.navigator.open(ActivityStack.getInstance().topActivity, travelId)
        (listOfNotNull(ended.listener) + listeners).forEach { if (success) it.onInviteFinish() else it.onInviteError() }
    }
}
