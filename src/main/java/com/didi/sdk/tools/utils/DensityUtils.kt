package com.didi.sdk.tools.utils

import com.peltelin.driver.util.DensityUtil

/**
 * Converts dp to pixels with the display's density (the app's DensityUtil).
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtil.dp2px(dp)
}
