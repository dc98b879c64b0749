package com.didi.sdk.tools.utils.ktx

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ScreenUtil

fun getString(@StringRes id: Int): String = appContext.getString(id)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

fun screenWidth(): Int = ScreenUtil.getWindowWidth()

fun getScreenHeight(): Int = ScreenUtil.getWindowHeight()
