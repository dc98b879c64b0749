package com.didi.sdk.foundation.tools

import androidx.annotation.StringRes
import com.didi.sdk.business.api.ActivityStack

object DisplayUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = ActivityStack.getInstance().appContext.getString(id)
}
