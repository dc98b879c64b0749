package com.didi.sdk.tools.utils.drawable

import android.graphics.drawable.GradientDrawable

/**
 * What createGradientDrawable applies to a shape: colors, the corner radius and stroke width in
 * dp, and the orientation. Zero (or a null orientation) keeps the shape's own.
 */
class GradientConfig @JvmOverloads constructor(
    val startColor: Int = 0,
    val endColor: Int = 0,
    val cornerRadius: Int = 0,
    val strokeWidth: Int = 0,
    val strokeColor: Int = 0,
    val orientation: GradientDrawable.Orientation? = null
)
