/*
 * Registers an order-boom notice. It asks for calendar permission over the top activity, and on
 * either outcome sends the notice's start and end times to the server through OrderBoomBiz on a
 * new main-scope coroutine. Only a grant also writes an event into the system calendar. Two small
 * actions re-send the server request and show a toast when opening settings fails.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.CalendarEventUtil
import com.didi.sdk.business.core.home.util.CalendarManager
import com.didi.sdk.foundation.permission.model.CalendarPermission
import com.didi.sdk.foundation.tools.DisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object OrderBoomNoticeHelper {

    /**
     * Asks for the calendar permission over the top page (none: handled as denied), then registers
     * the notice with the server and, when granted, writes it into the calendar.
     */
    @JvmStatic
    fun add(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback?) {
        // A null callback is swapped for an empty one, so the permission and request classes never
        // hold null.
        val permissionCallback = CalendarPermissionCallback(info, callback ?: HomeBusinessServiceProvider.OnAddNoticeCallback {})
        val activity = ActivityStack.getInstance().topActivity
        val permission = CalendarPermission.get().getDefault()
        // With no top activity the dialog can't be shown, so the denied path runs at once and the
        // server request still goes out.
        if (activity == null) {
            permissionCallback.onPermissionDenied(permission)
        } else {
            CalendarPermission.get().requestPermission(activity, permission, permissionCallback)
        }
    }

    class CalendarPermissionCallback(
        private val info: CalendarNoticeInfo?,
        private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback
    ) : PermissionServiceProvider.RequestCallback {
        override fun onPermissionGranted(permission: PermissionServiceProvider.Permission?) {
            // The launch is queued before the calendar write, so the server request is sent even
            // when createEvent returns null and the early return skips the write.
            callApiAddOrderBoomNotice(info, callback)
            // Also write the notice into the system calendar when an event can be built from it
            CalendarManager.addEvent(CalendarEventUtil.createEvent(info) ?: return)
        }

        override fun onPermissionDenied(permission: PermissionServiceProvider.Permission?) {
            // A denial still registers the notice with the server; only the calendar write is
            // skipped.
            callApiAddOrderBoomNotice(info, callback)
        }
    }

    class RetryCalendarNoticeAction(
        private val info: CalendarNoticeInfo?,
        private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback
    ) {
        fun retryCalendarNotice() {
            // A retry re-sends the server request only and never touches the calendar.
            callApiAddOrderBoomNotice(info, callback)
        }
    }

    class AddOrderBoomNoticeCoroutine(
        private val info: CalendarNoticeInfo?,
        private val callback: HomeBusinessServiceProvider.OnAddNoticeCallback
    ) {
        suspend fun invokeWithScope(scope: CoroutineScope) {
            // A null info or null times are sent as empty strings rather than being rejected.
            val startTime = info?.startTime ?: ""
            val endTime = info?.endTime ?: ""

            // The server result reaches the caller's callback through this wrapper.
            val orderBoomCallback = AddOrderBoomNoticeResponseCallback(callback)
            OrderBoomBiz().requestAddNotice(startTime, endTime, orderBoomCallback)
        }
    }

    private fun callApiAddOrderBoomNotice(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback) {
        // Each call builds a fresh MainScope, so the request starts on the main thread while this
        // method returns at once.
        MainScope().launch {
            AddOrderBoomNoticeCoroutine(info, callback).invokeWithScope(this)
        }
    }

    class OpenSettingFailTipAction {
        fun showSettingFailTip() {
            ToastHelper.getInstance().toast(DisplayUtils.getString(R.string.hh_home_notification_open_setting_fail_tip))
        }
    }
}
