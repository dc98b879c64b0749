/*
 * Contract for a controller that may intercept taking an order: callers pass a dialog listener,
 * which may be null, and can ask isIntercepted(); the companion key names a Bundle entry.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {

    /**
     * 刷新 dialogFragment 弹框事件回调
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 是否拦截接单了
     */
    fun isIntercepted(): Boolean

    companion object {
        /**
         * 固定 key
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

    interface OnDialogListener {
        /**
         * 点击事件回调
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }
}
