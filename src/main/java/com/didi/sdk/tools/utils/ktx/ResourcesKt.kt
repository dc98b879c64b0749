/*
 * Top-level shortcuts for the app's strings, colors and window size, each passing the call to an
 * existing helper.
 */
package com.didi.sdk.tools.utils.ktx

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.ScreenUtil

fun getString(@StringRes id: Int): String = appContext.getString(id)

fun getColor(@ColorRes id: Int): Int = DisplayUtils.getColor(id)

fun screenWidth(): Int = ScreenUtil.getWindowWidth()

fun getScreenHeight(): Int = ScreenUtil.getWindowHeight()
