/*
 * Builds a vertical, centred button from two stacked text views, a 16sp title and an 11sp sub
 * message, and restyles both through setState. State 2 swaps in the highlight background with
 * white text. Every other state, including the 0 set at construction, gets the normal background
 * with dark grey text.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.R

/**
 * A broad-order card button: its text over a smaller sub message; state 2 is the highlighted
 * (act now) look, any other the plain one.
 */
class BroadOrderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 16f }
    private val subMsg = TextView(context).apply { gravity = Gravity.CENTER; textSize = 11f }

    var text: CharSequence?
        get() = title.text
        set(value) {
            title.text = value
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(subMsg)
        setState(0)
    }

    fun setState(state: Int) {
        val highlight = state == STATE_HIGHLIGHT
        setBackgroundResource(if (highlight) R.drawable.hh_shape_bg_btn_highlight else R.drawable.hh_shape_bg_btn_normal)
        title.setTextColor(if (highlight) Color.WHITE else Color.DKGRAY)
        // Reads the colour just set on the title, so the sub message always matches it.
        subMsg.setTextColor(title.currentTextColor)
    }

    fun setSubMsgVisible(visibility: Int) {
        subMsg.visibility = visibility
    }

    companion object {
        const val STATE_HIGHLIGHT = 2
    }
}
