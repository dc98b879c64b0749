package com.didi.sdk.business.view.tools

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ViewBackgroundUtils {
    /**
     * Gives the view the drawable as its background, a shape's corners rounded to roundCorner dp,
     * with a ripple over it while pressed when useRipple is set (Android 6 and later).
     */
    @JvmStatic
    fun setDrawableBackground(view: View, @DrawableRes drawableRes: Int, useRipple: Boolean = false, roundCorner: Int = 0) {
        val radius = roundCorner * view.resources.displayMetrics.density
        val background = ContextCompat.getDrawable(view.context, drawableRes)?.mutate()
        (background as? GradientDrawable)?.cornerRadius = radius
        view.background = background
        if (useRipple && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mask = GradientDrawable().apply { cornerRadius = radius; setColor(Color.BLACK) }
            view.foreground = RippleDrawable(ColorStateList.valueOf(0x33000000), null, mask)
        }
    }

    @JvmStatic
    fun setShapeBackground(view: View, @DrawableRes drawableRes: Int, useRipple: Boolean, roundCorner: Int) =
        setDrawableBackground(view, drawableRes, useRipple, roundCorner)
}
