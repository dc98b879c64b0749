/*
 * Resource lookups on the application context taken from ActivityStack, colour parsing with a
 * resource fallback, and gradient drawables with a radius for each corner.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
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
        // A bad or empty string makes Color.parseColor throw, and so does null; both are
        // RuntimeExceptions, so each falls through to the resource colour.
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

    /**
     * Keeps the fraction, where getDimenPx rounds to whole pixels.
     */
    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = ActivityStack.getInstance().appContext.resources.getDimension(id)

    /** The drawable as a gradient of the colours (those that parse), its corners rounded clockwise from the top left. */
    @JvmStatic
    fun buildGradient(drawable: GradientDrawable, colors: List<String>?, orientation: GradientDrawable.Orientation,
                      topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Drawable {
        // Colours that fail to parse are dropped: ["#FF0000", "bad", "#00FF00"] gives two colours.
        val parsed = colors.orEmpty().mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
        drawable.orientation = orientation
        // A gradient needs two colours, so a single one is doubled into a flat fill: ["#FF0000"]
        // goes from red to red.
        drawable.colors = if (parsed.size == 1) intArrayOf(parsed[0], parsed[0]) else parsed.toIntArray()
        // cornerRadii takes an x and a y radius for each corner, in the order top left, top right,
        // bottom right, bottom left, so each value is written twice to give round corners.
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        return drawable
    }

    /**
     * The same as getDimenPx.
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = getDimenPx(id)
}
