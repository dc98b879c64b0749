package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.Logger2

/** The app context, the page on top, and the error log, for the foundation tools. */
object ContextUtil {
    private const val TAG = "ContextUtil"

    @JvmStatic
    fun getAppContext(): Context = ActivityStack.getInstance().appContext

    @JvmStatic
    fun getTopActivity(): Activity? = ActivityStack.getInstance().topActivity

    @JvmStatic
    fun logError(msg: String) = Logger2.getInstance().e(TAG, msg)

    @JvmStatic
    fun logError(msg: String, error: Throwable) = Logger2.getInstance().errorWithTag(TAG, msg, error)
}
