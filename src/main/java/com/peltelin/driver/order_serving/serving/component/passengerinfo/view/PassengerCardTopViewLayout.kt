package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter

/** The top of the passenger card, holding its blocks; its presenter drives them. */
class PassengerCardTopViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var presenter: PassengerCardTopPresenter? = null

    fun setPresenter(presenter: PassengerCardTopPresenter) {
        this.presenter = presenter
    }
}
