package com.didi.sdk.tools.utils.ktx

import androidx.annotation.StringRes

fun getString(@StringRes id: Int): String = appContext.getString(id)
