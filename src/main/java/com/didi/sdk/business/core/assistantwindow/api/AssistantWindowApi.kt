package com.didi.sdk.business.core.assistantwindow.api

import com.didi.sdk.business.core.assistantwindow.api.callback.AssistantWindowCallback

/** The floating assistant window (the dock) over the app's pages. */
interface AssistantWindowApi {
    fun isShowing(): Boolean
    fun isExpanded(): Boolean
    fun isCollapsed(): Boolean
    fun isEnabled(): Boolean
    fun show()
    fun hide()
    fun collapse()
    fun refresh()
    fun addCallback(callback: AssistantWindowListener)
    fun removeListener(callback: AssistantWindowListener)
    fun setListener(callback: AssistantWindowListener)
    fun setCallback(callback: AssistantWindowCallback)

    /** Told when the window is shown, hidden, expanded or collapsed, and when the order boom's sub state changes. */
    interface AssistantWindowListener {
        fun onStatusChanged(showing: Boolean, expanded: Boolean)

        /** One of BusinessSubState's values. */
        fun onSubStateChanged(subState: Int)
    }
}
