/*
 * Inflates hh_trip_end_order_view into this LinearLayout and fills its inner trip_end_order_layout
 * container with one TripEndOrderCardItemView per TripEndOrderInfo. Cards appear only after
 * initTripEndOrderView is called. Each call clears the container first, so a null or empty list
 * leaves it empty.
 */
package com.peltelin.driver.order_serving.tripend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.util.DensityUtil

class TripEndOrderView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in init from the inflated layout; cards are added here, not to this view itself.
     */
    private val tripEndOrderLayout: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_trip_end_order_view, this, true)
        tripEndOrderLayout = findViewById(R.id.trip_end_order_layout)
    }

    fun initTripEndOrderView(orderList: List<TripEndOrderInfo>?, omegaPageType: String, customerLink: String?, travelId: String?) {
        if (orderList.isNullOrEmpty()) {
            tripEndOrderLayout.removeAllViews()
            return
        }
        // A later call shows its list in place of the cards already shown.
        tripEndOrderLayout.removeAllViews()
        // map serves only as a loop, and its result is dropped. Each card gets full width, wrapped
        // height and a 10dp bottom margin, and cards are added in list order.
        orderList.map {
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = DensityUtil.dp2px(10f)
            }.run {
                val view = TripEndOrderCardItemView(it, context).apply {
                    setOmegaParams(omegaPageType, travelId)
                    setCustomerLink(customerLink)
                }
                tripEndOrderLayout.addView(view, this)
            }
        }
    }
}
