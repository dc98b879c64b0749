/*
 * Sets the colour of a window's status bar and the shade of its icons.
 */
package com.didi.sdk.tools.utils

import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object StatusBarUtil {
    /** Colours the window's status bar, with dark icons when darkIcons. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setStatusBarColor(window: Window?, @ColorRes color: Int, darkIcons: Boolean) {
        // A null window does nothing.
        window ?: return
        window.statusBarColor = ContextCompat.getColor(window.context, color)
        val flags = window.decorView.systemUiVisibility
        // The other system UI flags are kept: only the light-status-bar bit is set, for dark
        // icons, or cleared.
        window.decorView.systemUiVisibility = if (darkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
