/*
 * Wraps a PopupWindow that the Builder sets up. show places it below an anchor view, moved by x
 * and y, and isShowing and dismiss pass straight to the window.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A bubble shown below a view, at an offset. */
class GuidePop private constructor(private val window: PopupWindow) {
    val isShowing: Boolean
        get() = window.isShowing

    fun show(anchor: View, x: Int, y: Int) = window.showAsDropDown(anchor, x, y)

    fun dismiss() = window.dismiss()

    class Builder {
        private var contentView: View? = null
        private var cancelable = true
        private var outsideTouchable = false
        private var focusable = false

        fun setContentView(view: View?) = apply { contentView = view }

        /** A cancelable bubble takes the back key, which closes it. */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun build(context: Context): GuidePop {
            // With no content view set, an empty View is used so the window can still be built;
            // both sides wrap the content.
            val window = PopupWindow(contentView ?: View(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.isOutsideTouchable = outsideTouchable
            // A cancelable bubble is made focusable even after setFocusable(false), because a
            // PopupWindow gets the back key only while it is focusable.
            window.isFocusable = focusable || cancelable
            // Color 0 is fully transparent, so only the content view can be seen.
            window.setBackgroundDrawable(ColorDrawable(0))
            return GuidePop(window)
        }
    }
}
