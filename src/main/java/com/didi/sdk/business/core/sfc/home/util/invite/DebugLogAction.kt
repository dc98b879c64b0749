/*
 * A no-argument function object that shows its fixed message as a debug toast when invoked.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.api.ToastHelper

class DebugLogAction(private val msg: String) : () -> Unit {
    override fun invoke() {
        logMessage()
    }

    fun logMessage() {
        ToastHelper.getInstance().showDebug(msg)
    }
}
