/*
 * Shows a serial order as one line of text built from the route string resource.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.R

/**
 * The serial order's card: where the trip starts and ends.
 */
class SerialOrderCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun bind(order: BroadOrder) {
        // A null from or to name is replaced by an empty string, so the text never shows "null".
        text = context.getString(R.string.hh_main_serial_card_route, order.mFromName.orEmpty(), order.mToName.orEmpty())
    }
}
