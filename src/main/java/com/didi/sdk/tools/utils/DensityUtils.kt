package com.didi.sdk.tools.utils

import android.content.res.Resources

/**
 * Converts dp to pixels with the display's density.
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
