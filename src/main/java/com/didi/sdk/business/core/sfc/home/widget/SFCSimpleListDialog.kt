package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/**
 * A list to pick one item from, the picked one checked; it stays up until its owner dismisses it.
 */
object SFCSimpleListDialog {
    class PickItem(val name: String?, val data: Any?)

    interface OnSelectChangedListener {
        fun onChanged(data: PickItem)
    }

    fun show(context: Context, items: List<PickItem>, checked: Int, listener: OnSelectChangedListener): Dialog =
        AlertDialog.Builder(context)
            .setSingleChoiceItems(items.map { it.name }.toTypedArray(), checked) { _, which -> listener.onChanged(items[which]) }
            .show()
}
