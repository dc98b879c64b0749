/*
 * Posts every toast to the main looper, so callers on any thread may use it. The string-resource
 * overloads look up their text on the caller's thread first, then pass it to showToast(String).
 */
package com.didi.sdk.business.api

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows the app's short toasts over whatever screen is up, from any thread.
 */
class ToastHelper private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun showToast(text: String?) {
        // Null or empty text returns here, so no blank toast is shown.
        if (text.isNullOrEmpty()) return
        // Toast needs a thread with a looper, so posting to the main handler lets calls from
        // worker threads work.
        handler.post { Toast.makeText(ActivityStack.getInstance().appContext, text, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(@StringRes text: Int) = showToast(ActivityStack.getInstance().appContext.getString(text))

    fun toast(text: String?) = showToast(text)

    /**
     * Success and failure toasts look the same as plain ones; only the text differs.
     */
    fun showSuccess(@StringRes text: Int) = showToast(ActivityStack.getInstance().appContext.getString(text))

    fun showFailure(@StringRes text: Int) = showToast(ActivityStack.getInstance().appContext.getString(text))

    /** A toast for developers: shown only in a debuggable build. */
    fun showDebug(text: String?) {
        if (ActivityStack.getInstance().appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) showToast(text)
    }

    companion object {
        private val INSTANCE = ToastHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
