package com.didi.sdk.foundation.tools

import android.graphics.Color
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

    /** The colour a string such as "#FE2D21" names; the default colour when it is empty or no colour. */
    @JvmStatic
    fun parseColor(color: String?, @ColorRes defaultColor: Int): Int = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        getColor(defaultColor)
    }

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = ActivityStack.getInstance().appContext.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = getDimenPx(id)
}
