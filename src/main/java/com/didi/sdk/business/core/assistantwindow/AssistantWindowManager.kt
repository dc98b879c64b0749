/*
 * Holds the assistant window's shown and expanded flags and the order boom's sub state, and
 * notifies three kinds of observers: the set added through addCallback, one listener from
 * setListener, and a single business callback. show, hide and collapse all go through update,
 * which records a tracking event and notifies only on a real change. refresh fetches the config
 * and hands it to OrderBoomManager, which reports its state back through onChanged.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi.AssistantWindowListener
import com.didi.sdk.business.core.assistantwindow.api.callback.AssistantWindowCallback
import com.didi.sdk.business.core.assistantwindow.api.model.AssistantWindowConfigResponse
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The assistant window's state: shown or not, expanded or collapsed, and the order boom's sub state
 * from its config. The overlay itself is the host's: no window is drawn here.
 */
class AssistantWindowManager private constructor() : OrderBoomManager.OnOrderBoomStatusChangeListener {
    /**
     * Observers added by addCallback and removed by removeListener; being copy-on-write, the set
     * can change while listeners are being notified.
     */
    private val listeners = CopyOnWriteArraySet<AssistantWindowListener>()
    /**
     * A single further listener that setListener replaces; it is notified together with the set.
     */
    private var listener: AssistantWindowListener? = null
    private var callback: AssistantWindowCallback? = null
    /**
     * This manager is passed in as the listener, so the boom state comes back through onChanged.
     */
    private val orderBoomManager = OrderBoomManager(this)
    private var showing = false
    private var expanded = false

    @BusinessSubState
    var subState = BusinessSubState.NONE
        private set

    fun isShowing() = showing

    fun isExpanded() = showing && expanded

    fun isCollapsed() = showing && !expanded

    /** The window's toggle (off unless the toggle service allows it). */
    fun isEnabled() = ToggleListenerRegistry.getInstance().getToggle(TOGGLE, false).allow()

    /** Shows the window expanded; nothing while it is not enabled. */
    fun show() {
        if (!isEnabled()) return
        update(true, true)
    }

    /**
     * Clears expanded too, so a later show counts as a change and notifies.
     */
    fun hide() = update(false, false)

    fun collapse() {
        if (showing) update(true, false)
    }

    /** Fetches the order-boom config; its server time sets the server clock. */
    fun refresh() {
        val request = NetRequest.Builder().api("dGetAssistantWindowConfig").addParams(ApiParams.instance.commonParams).build()
        NetManager.getInstance().send(request, object : NetRequestCallback<AssistantWindowConfigResponse> {
            override fun onReceiveResponse(id: String?, response: AssistantWindowConfigResponse?) {
                // A null response also returns here, because a null errno differs from 0; past
                // this check the response is non-null.
                if (response?.errno != 0) return
                response.serverTime?.let { ServerTimeManager.getInstance().sync(it) }
                orderBoomManager.refreshConfig(response.data)
            }

            // Network errors are dropped, so the previous config and sub state stay as they were.
            override fun onReceiveError(id: String?, error: BaseNetResponse?) {}
        })
    }

    fun addCallback(callback: AssistantWindowListener) {
        listeners.add(callback)
    }

    fun removeListener(callback: AssistantWindowListener) {
        listeners.remove(callback)
    }

    fun setListener(callback: AssistantWindowListener) {
        listener = callback
    }

    fun setCallback(callback: AssistantWindowCallback) {
        this.callback = callback
    }

    /** OrderBoomManager's -1 (none), 0 (coming), 1 (booming) in BusinessSubState's values. */
    override fun onChanged(state: Int) {
        // Any state other than 0 or 1 maps to NONE, and observers are told even when the value is
        // the same as before.
        subState = when (state) {
            0 -> BusinessSubState.ORDER_BOOM_COMING
            1 -> BusinessSubState.ORDER_BOOMING
            else -> BusinessSubState.NONE
        }
        callback?.onBusinessSubStateChanged(subState)
        all().forEach { it.onSubStateChanged(subState) }
    }

    private fun update(showing: Boolean, expanded: Boolean) {
        // Skips identical states, so a repeated show or hide neither tracks nor notifies.
        if (this.showing == showing && this.expanded == expanded) return
        this.showing = showing
        this.expanded = expanded
        // The page name is empty when no activity is on top.
        val page = ActivityStack.getInstance().topActivity?.javaClass?.simpleName.orEmpty()
        val status = if (!showing) "hidden" else if (expanded) "expanded" else "collapsed"
        AssistantWindowOmegaUtil.trackDockSwitch(page, status, subState.toString())
        all().forEach { it.onStatusChanged(showing, expanded) }
    }

    /**
     * The set plus the single listener as a new set, so a listener registered both ways is told
     * once.
     */
    private fun all() = listeners + listOfNotNull(listener)

    companion object {
        private const val TOGGLE = "hh_assistant_window"
        private val INSTANCE = AssistantWindowManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
