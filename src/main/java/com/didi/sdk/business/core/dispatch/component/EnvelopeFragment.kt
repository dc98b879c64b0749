/*
 * Builds the dispatch envelope's view in code inside a DialogFragment: the PopInfo's content
 * centred in black, and below it a highlighted "know" button that dismisses the dialog. Views are
 * created against the host context passed in, not the inflater's.
 */
package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.dialog.hh.button.highlightButton

/** The dispatch envelope: its content (empty without a PopInfo) and a button that closes it. */
class EnvelopeFragment(private val hostContext: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Converts 24dp to pixels from the host's screen density, e.g. 72px at density 3. It pads
        // the panel, spaces the button off the content, and halved it pads the button's top and
        // bottom.
        val padding = (24 * hostContext.resources.displayMetrics.density).toInt()
        val content = TextView(hostContext).apply {
            text = popInfo?.content
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
        }
        val know = TextView(hostContext).apply {
            setText(R.string.hh_dispatch_know)
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, padding / 2)
            highlightButton()
            // Allowing state loss lets the tap close the dialog even after the host's state was
            // saved.
            setOnClickListener { dismissAllowingStateLoss() }
        }
        return LinearLayout(hostContext).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            addView(content)
            addView(know, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = padding })
        }
    }
}
