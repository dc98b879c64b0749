/*
 * Shows a tip banner with an optional icon and coloured text, built from a trip-info tips object,
 * and hides itself when there is no text. The constructor inflates the layout and caches the child
 * views. initData then applies the colours, text and icon, and sets the banner's visibility.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

class TravelDetailTipView : FrameLayout {
    private var tipLayout: LinearLayout? = null
    private var tipIcon: NetImageView? = null
    private var tipContent: TextView? = null

    /**
     * The overloads let both XML inflation and code construction reach initView, so the child
     * references exist before initData runs.
     */
    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.hh_travel_detail_tips, this)
        tipLayout = findViewById(R.id.trip_detail_tips_layout)
        tipIcon = findViewById(R.id.trip_detail_tips_icon)
        tipContent = findViewById(R.id.trip_detail_tips)
    }

    fun initData(tips: NTripInfoResponse.Tips?) {
        // A null tips object, or one without text, hides the whole view, even if an icon is set.
        if (tips != null && tips.tipsText != null) {
            tipLayout?.let {
                tipLayout?.setBackgroundColor(DisplayUtils.parseColor(tips.backgroundColor, R.color.color_FFEFEF))
            }

            tipContent?.text = tips.tipsText
            tipContent?.setTextColor(DisplayUtils.parseColor(tips.fontColor, R.color.color_FE2D21))

            // Without an icon URL the icon is set to GONE, so an image loaded by an earlier call
            // is not left showing.
            tips.tipsIcon?.let {
                tipIcon?.load(it)
                tipIcon?.visibility = View.VISIBLE
            } ?: run {
                tipIcon?.visibility = View.GONE
            }

            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
