/*
 * Strips one theme-wrapper layer from a Context; activities and all other contexts are returned
 * unchanged.
 */
package com.didi.sdk.foundation.tools.context

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

fun Context.activityContext() =
    when(this) {
        is Activity -> {
            this
        }
        is AppCompatContextThemeWrapper -> {
            // Only one layer is removed, so a wrapper nested inside another wrapper still comes
            // back as a wrapper.
            this.baseContext
        }
        is ContextThemeWrapper -> {
            this.baseContext
        }
        else -> {
            this
        }
    }
