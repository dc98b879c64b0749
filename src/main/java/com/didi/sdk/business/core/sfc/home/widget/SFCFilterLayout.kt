package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The row of filters over the order list: a tap on an item tells the listener, then opens the item. */
class SFCFilterLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface OnItemClickListener {
        fun onReceiveClick()
    }

    var onItemClickListener: OnItemClickListener? = null

    fun setItem(item: View, open: () -> Unit) = item.setOnClickListener {
        onItemClickListener?.onReceiveClick()
        open()
    }
}
