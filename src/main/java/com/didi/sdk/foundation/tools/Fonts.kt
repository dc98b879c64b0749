package com.didi.sdk.foundation.tools

import android.graphics.Typeface

/**
 * The typeface the app shows amounts in.
 */
object Fonts {
    @JvmStatic
    fun getTypeface(): Typeface = Typeface.DEFAULT_BOLD
}
