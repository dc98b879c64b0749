/*
 * Shows the dialog about cancelling an assigned order, which has a single button. It uses the
 * shared DialogManager, so the dialog appears the same way as the app's other dialogs.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.peltelin.driver.R

object SerialOrderUtil {
    /** Tells the driver how an assigned order is cancelled: through customer service. */
    @JvmStatic
    fun showOrderDialog(context: Context?, oid: String) {
        // Without a Context no strings can be read, so nothing is shown.
        context ?: return
        val info = DialogInfo()
        info.title = context.getString(R.string.hh_main_cancel_order)
        // The order id is placed into the message through the string's format argument.
        info.content = context.getString(R.string.hh_main_serial_cancel_zhipai_content, oid)
        // The list holds one highlighted button, so the dialog can only be acknowledged.
        info.button = listOf(DialogButtonInfo().apply {
            text = context.getString(R.string.hh_main_serial_i_known_default)
            type = 1
            is_highlight = true
        })
        DialogManager.getInstance().show(context, info)
    }
}
