/*
 * A DialogFragment whose window size, screen side and cancel rules come from a DialogConfig.
 * setConfig stores the config and applies the cancel flags at once. onStart applies the size and
 * gravity each time the dialog starts.
 */
package com.didi.sdk.tools.widgets.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog fragment laid out by its DialogConfig: size, side of the screen, how it can be closed. */
open class SimpleBaseDialogFragment : DialogFragment() {
    /**
     * The default is cancelable, closed by an outside touch, wrap-content both ways and centred.
     */
    private var config = DialogConfig.Builder().build()

    fun setConfig(config: DialogConfig) {
        this.config = config
        isCancelable = config.cancelable
        // The dialog exists only after it is created; before that, this line does nothing.
        dialog?.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Takes pixels or MATCH_PARENT/WRAP_CONTENT. The window is ready by onStart.
            setLayout(config.width, config.height)
            // Any other value, for example 5, centres the dialog.
            setGravity(when (config.direction) { 1 -> Gravity.TOP; 2 -> Gravity.BOTTOM; else -> Gravity.CENTER })
        }
    }

    /** direction: 0 centre, 1 top, 2 bottom. */
    class DialogConfig(val cancelable: Boolean, val canceledOnTouchOutside: Boolean, val width: Int, val height: Int, val direction: Int) {
        class Builder {
            private var cancelable = true
            private var canceledOnTouchOutside = true
            private var width = ViewGroup.LayoutParams.WRAP_CONTENT
            private var height = ViewGroup.LayoutParams.WRAP_CONTENT
            private var direction = 0

            fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

            fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

            fun setWidth(width: Int) = apply { this.width = width }

            fun setHeight(height: Int) = apply { this.height = height }

            fun setDialogDirection(direction: Int) = apply { this.direction = direction }

            fun build() = DialogConfig(cancelable, canceledOnTouchOutside, width, height, direction)
        }
    }
}
