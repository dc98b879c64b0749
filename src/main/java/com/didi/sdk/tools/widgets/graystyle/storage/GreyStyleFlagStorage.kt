package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * Where the app keeps the last grey-style flag the server gave.
 */
interface GreyStyleFlagStorage {
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
