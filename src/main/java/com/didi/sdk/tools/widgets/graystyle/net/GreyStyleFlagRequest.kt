package com.didi.sdk.tools.widgets.graystyle.net

/**
 * The app's request for the server's grey-style flag.
 */
interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    interface Callback {
        fun onGrayEnabled()

        fun onGrayDisabled()
    }
}
