package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.didi.sdk.business.core.sfc.home.model.Address

/**
 * The business areas to filter the orders by, each smaller area under the area it belongs to
 * ("Area · Part"); it stays up until its owner dismisses it.
 */
object SFCBusinessAreaDialog {
    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }

    fun show(context: Context, areas: List<Address>, listener: OnSelectBusinessAreaChangedListener): Dialog {
        val pairs = areas.flatMap { parent -> parent.children.orEmpty().map { parent to it } }
        return AlertDialog.Builder(context)
            .setSingleChoiceItems(pairs.map { "${it.first.name} · ${it.second.name}" }.toTypedArray(), -1) { _, which ->
                listener.onChanged(pairs[which].first, pairs[which].second)
            }
            .show()
    }
}
