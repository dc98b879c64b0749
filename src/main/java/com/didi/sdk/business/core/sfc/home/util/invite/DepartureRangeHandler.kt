/*
 * Turns a departure-range response into either a failure report or a departure time picker. The
 * returned lambda takes the response data (null on a failed request) and an error message. It
 * rejects ranges whose endpoints are missing or out of order. Otherwise it opens SFCTimePicker
 * with the returned time list. A chosen time is built into an InviteRequest from the order params,
 * seat count and gvid, then sent through OrderInviteManager.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.model.OrderParam
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.business.core.sfc.home.widget.SFCTimePicker
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString

/**
 * Handles the departure time range response and shows the time picker.
 */
internal fun departureRangeHandler(
    listener: OrderInviteManager.Listener,
    oid: String,
    param: OrderParam?,
    seatCount: Int?,
    gvid: String?
): (SFCTimePickerResponse.Data?, msg: String?) -> Unit =
    handler@{ timeDialogInfo, errmsg ->
        if (timeDialogInfo == null) {
            // request failed
            Logger2.getInstance().info("InviteTravelManager", "invite fail: call dGetSfcTimePicker api fail")
            // Only this branch forwards the request's error message; the validation failures below
            // report without one.
            listener.onResult(oid, false, errmsg)
        } else {
            // request succeeded
            val minTime = timeDialogInfo.timeList?.firstOrNull()
            // Only the first and last entries of timeList are read as the range bounds, so entries
            // in between are never checked.
            val maxTime = timeDialogInfo.timeList?.lastOrNull()
            // Null if timeList is null or empty, or its first or last element is null.
            if (minTime == null || maxTime == null) {
                Logger2.getInstance().info("InviteTravelManager", "invite fail: departureRange start or end is null")
                listener.onResult(oid, false)
                return@handler
            }
            // For example, if the first entry is 1700 and the last is 1600, the range is rejected
            // before any picker is shown.
            if (minTime > maxTime) {
                Logger2.getInstance().info("InviteTravelManager", "invite fail: departureRange start > end")
                listener.onResult(oid, false)
                return@handler
            }
            // startLimitTime > maxTime
            timeDialogInfo.range?.start?.let { startLimitTime ->
                if (startLimitTime > maxTime) {
                    // When range or range.start is null, this check is skipped and the picker
                    // opens with a null startLimitTime; for example, a start of 2000 with a last
                    // entry of 1800 is rejected here.
                    Logger2.getInstance().info("InviteTravelManager", "invite fail: departureRange start > end")
                    listener.onResult(oid, false)
                    return@handler
                }
            }
            // dialog title
            val pickerInfo = timeDialogInfo.pickerInfo
            // Falls back to the resource title when pickerInfo is null or its name is null or
            // empty.
            val title: String? = if (!StringUtils.isEmpty(pickerInfo?.name)) {
                pickerInfo?.name
            } else {
                getString(R.string.hh_sfc_home_departure_time_invite_title)
            }

            // show departure time picker
            SFCTimePicker.show(
                SFCTimePicker.Config(
                    title = title,
                    timePickerKey = timeDialogInfo.range?.key,
                    timePickerRouteKey = pickerInfo?.code,
                    timeList = timeDialogInfo.timeList,
                    startLimitTime = timeDialogInfo.range?.start
                ),
                null,
                object : SFCTimePicker.OnSelectTimeChangedListener {
                    override fun onChanged(startTime: Long, displayName: String) {
                        // The cached-order check runs when a time is chosen, not when the picker
                        // opens. An order cached while the picker is showing still cancels the
                        // invite here.
                        if (BroadOrderApi.getInstance().orderCache.order != null) {
                            Logger2.getInstance().info("InviteTravelManager", "invite fail: ordercache isn't null，grab order conflict")
                            listener.onResult(oid, false)
                            return
                        }
                        val inviteRequest = InviteRequest(
                            originName = param?.originName,
                            destName = param?.destName,
                            departureTime = startTime,
                            guestCnt = seatCount,
                            gvid = gvid,
                            originCityId = param?.originCityId,
                            destCityId = param?.destCityId
                        )
                        // On this path the listener is not called here; any result for the sent
                        // invite has to come from sendInvite.
                        OrderInviteManager.sendInvite(inviteRequest)
                    }
                })
        }
    }
