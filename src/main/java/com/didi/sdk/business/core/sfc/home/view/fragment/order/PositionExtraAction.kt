/*
 * Acts as an intent transformer that stores the given list position under a fixed extra key and
 * returns the intent.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent

class PositionExtraAction(private val position: Int) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        return putPosition(intent)
    }

    fun putPosition(intent: Intent): Intent =
        intent.putExtra("param_sfc_match_order_list_position", position)

}
