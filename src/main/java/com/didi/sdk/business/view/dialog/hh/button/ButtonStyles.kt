/*
 * Styles a TextView as a button: each function sets a drawable background with ripple and corner
 * value 3, then a text color.
 */
package com.didi.sdk.business.view.dialog.hh.button

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.tools.ViewBackgroundUtils

/**
 * The highlighted variant pairs the highlight shape with white text.
 */
fun TextView.highlightButton() {
    ViewBackgroundUtils.setDrawableBackground(
        this,
        R.drawable.hh_shape_bg_btn_highlight,
        useRipple = true,
        roundCorner = 3
    )
    setTextColor(Color.WHITE)
}

fun TextView.normalButton() {
    ViewBackgroundUtils.setDrawableBackground(
        this,
        R.drawable.hh_shape_bg_btn_normal,
        useRipple = true,
        roundCorner = 3
    )
    setTextColor(Color.BLACK)
}
