package com.didi.sdk.foundation.tools

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ActivityStack

object DisplayUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = ActivityStack.getInstance().appContext.getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ActivityStack.getInstance().appContext, id)

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = ActivityStack.getInstance().appContext.resources.getDimensionPixelSize(id)
}
