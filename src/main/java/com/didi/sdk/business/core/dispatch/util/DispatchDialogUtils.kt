/*
 * Turns dispatch message payloads into dialog data and shows dialogs. getDmcHookInfo parses the
 * message data's content JSON into an ExceptionInfo and returns its DialogInfo, or null when there
 * is no content or the JSON is bad. That result can be passed straight to showCommonDialog.
 * showCommonDialog accepts null, adjusts the buttons and the display time, and then hands the
 * dialog to DialogManager. showEnvelopeDialog shows an EnvelopeFragment through
 * FragmentDialogManager instead. The object keeps no state between calls.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.messaging.model.DmcMsg
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.FragmentDialogManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object DispatchDialogUtils {
    /**
     * 处理Hook结果
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogInfo? {
        //弹窗信息
        var info: DialogInfo? = null
        // Only JsonSyntaxException is caught. When parsing fails, info stays null and an error is
        // logged, so callers get null rather than an exception.
        try {
            val data = dmcMsg.data
            // Null or empty content skips parsing, and the method returns null.
            if (!TextUtils.isEmpty(data?.content)) {
                val gson = Gson()
                val exceptionInfo: DispatchDmcData.ExceptionInfo = gson.fromJson(data?.content, DispatchDmcData.ExceptionInfo::class.java)
                info = exceptionInfo.dialogInfo
            }
        } catch (e: JsonSyntaxException) {
            Logger2.getInstance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return info
    }

    /**
     * 显示通用弹窗
     */
    fun showCommonDialog(context: Context, info: DialogInfo?) {
        //直接通过DialogManager显示
        if (info != null && !TextUtils.isEmpty(info.title)) {
            //按钮倒计时的最大时间（毫秒）
            var btnCountDown = -1
            // If button is null, no branch matches. A list of more than two buttons also matches
            // no branch. In both cases btnCountDown stays -1.
            when (info?.button?.size) {
                2 -> {
                    // The button countdowns are in seconds and are converted to milliseconds.
                    // Example: countdowns of 3 and 5 give 5 × 1000 = 5000.
                    btnCountDown = Math.max(info.button[0].btnCountDown, info.button[1].btnCountDown) * 1000
                }
                1 -> {
                    btnCountDown = info.button[0].btnCountDown * 1000
                }
                // An empty list gets one highlighted button of type 2, labelled with the
                // hh_dispatch_know string. The countdown stays -1.
                0 -> {
                    val buttonInfo = DialogButtonInfo()
                    val buttonList = ArrayList<DialogButtonInfo>()
                    buttonInfo.text = context.getString(R.string.hh_dispatch_know)
                    buttonInfo.is_highlight = true
                    buttonInfo.type = 2
                    buttonList.add(buttonInfo)

                    info.button = buttonList
                }
            }
            //系统弹窗最大展示时间与button倒计时时间的较大值
            info.showTime = Math.max(info.showTime, btnCountDown)
            DialogManager.getInstance().show(context, info)
        }
    }

    /**
     * 展示信封弹窗
     */
    fun showEnvelopeDialog(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        // Shown only when popInfo has content; a null popInfo or empty content shows nothing.
        if (popInfo != null && !TextUtils.isEmpty(popInfo.content)) {
            FragmentDialogManager.getInstance()
                    .show(supportFragmentManager, EnvelopeFragment(context, popInfo), 0)
        }
    }
}
