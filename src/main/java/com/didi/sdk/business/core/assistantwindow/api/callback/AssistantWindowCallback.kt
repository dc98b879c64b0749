package com.didi.sdk.business.core.assistantwindow.api.callback

/** The business behind the window: told the order boom's sub state (BusinessSubState) as it changes. */
fun interface AssistantWindowCallback {
    fun onBusinessSubStateChanged(subState: Int)
}
