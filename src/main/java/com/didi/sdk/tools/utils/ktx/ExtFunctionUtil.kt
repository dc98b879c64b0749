/*
 * Extension functions that turn resource ids into strings, colors, drawables and pixel sizes
 * through appContext, convert dp to pixels, parse color strings, inflate layouts and fetch
 * ViewModels. They are members of the class, so callers need an ExtFunctionUtil receiver in scope
 * to use them.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 常用的扩展函数
 */
class ExtFunctionUtil {

    /**
     * Ids of zero or below return an empty string instead of a lookup.
     */
    fun Int.getAsString(): String = if (this <= 0) "" else appContext.getString(this)

    fun Int.getAsString(vararg params: Any?): String =
        if (this <= 0) "" else appContext.resources.getString(this, *params)

    fun Int.getAsColor(): Int = if (this <= 0) 0 else appContext.resources.getColor(this)

    fun Int.getAsDrawable(): Drawable = appContext.resources.getDrawable(this)

    fun Int.getAsPixels(): Int = appContext.resources.getDimensionPixelSize(this)

    /**
     * Uses system display metrics and truncates, so 10 at density 2.75 gives 27.5, which becomes
     * 27.
     */
    fun Number.dp2px(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Null input, or text that parseColor rejects with an exception, returns default.
     */
    fun String?.parseAsColor(default: Int = 0): Int {
        val colorInString = this ?: return default
        return runCatching { Color.parseColor(colorInString) }.getOrDefault(default)
    }

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * configLiveData runs on every call, even when the provider returns an existing instance.
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T =
        ViewModelProvider(owner)[T::class.java].apply {
            configLiveData()
        }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T =
        getViewModel(this, configLiveData)

    companion object {
        // Both inflate functions share one inflater, built from appContext on first use.
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(appContext) }
    }
}
