/*
 * Inflates the popup layout, sets its title from the data given at construction, and connects the
 * close button to the caller's CloseCallback.
 */
package com.peltelin.driver.ui.servingpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

/** The recommended passenger in the serving popup: its title, and a button that closes the popup. */
class RecommendPsgFragment(private val data: RecommendPsgResponse.Data, private val closeCallback: CloseCallback) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_recommend_psg_fragment, container, false).apply {
            findViewById<TextView>(R.id.recommend_psg_title).text = data.title
            // The fragment does not remove itself; closing is left to whoever implements the
            // callback.
            findViewById<View>(R.id.recommend_psg_close).setOnClickListener { closeCallback.onClose() }
        }

    /**
     * Told when the close button is tapped.
     */
    interface CloseCallback {
        fun onClose()
    }
}
