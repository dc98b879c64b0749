/*
 * Shows the broad-order card's one-button notice dialogs: a lost grab, with or without the
 * server's errmsg as content, and a failed refusal carrying the refuse response's errmsg. Each
 * entry resolves its title string and goes through the private show, which builds a DialogInfo and
 * hands it to DialogManager over the given activity. The refusal dialog is reached through the
 * shared instance, and the grab dialogs are reached statically.
 */
package com.didi.sdk.business.core.broadorder.view.util

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.peltelin.driver.R

/**
 * The broad-order card's dialogs: the grab was lost (with the server's reason when it gave one)
 * and the order was refused. No activity shows none.
 */
class BroadOrderDialog private constructor() {
    /**
     * A null response gives null content, so the dialog is built with only its title and button
     * set.
     */
    fun showRefuseFailDialog(activity: FragmentActivity?, response: BroadOrderRefuseResponse?) =
        show(activity, R.string.hh_broadorder_refuse_title, response?.errmsg)

    companion object {
        private val INSTANCE = BroadOrderDialog()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun showStriveFailDialog(activity: FragmentActivity?) = show(activity, R.string.hh_broadorder_strive_fail_title, null)

        @JvmStatic
        fun showStriveFailDialog(activity: FragmentActivity?, result: BroadOrderStriveResult) =
            show(activity, R.string.hh_broadorder_strive_fail_title, result.errmsg)

        private fun show(activity: FragmentActivity?, @StringRes title: Int, content: String?) {
            // Without an activity there is nothing to resolve strings against or show over, so
            // nothing is shown.
            activity ?: return
            val info = DialogInfo()
            info.title = activity.getString(title)
            info.content = content
            info.button = listOf(DialogButtonInfo().apply {
                text = activity.getString(R.string.hh_main_serial_i_known_default)
                type = 1
                is_highlight = true
            })
            DialogManager.getInstance().showDialog(activity, info, null)
        }
    }
}
