/*
 * Applies a UIAction with variable arguments and accepts one optional listener that receives click
 * ids.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.actions.UIAction

interface UIHandler {
    fun updateUI(action: UIAction, vararg args: Any?)

    fun setUIClickListener(listener: UIClickListener?)

    interface UIClickListener {
        fun onClick(clickId: String?)
    }
}
