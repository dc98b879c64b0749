package com.peltelin.driver.gray

import android.content.Context
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage

/**
 * Keeps the last grey-style flag in the app's preferences, so the next start greys at once.
 */
class DriverGreyStyleFlagStorage(context: Context) : GreyStyleFlagStorage {
    private val preferences = context.getSharedPreferences("grey_style", Context.MODE_PRIVATE)

    override fun isEnabled() = preferences.getBoolean(KEY_ENABLED, false)

    override fun setEnabled(enabled: Boolean) = preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()

    private companion object {
        const val KEY_ENABLED = "enabled"
    }
}
