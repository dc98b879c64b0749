package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView

/**
 * The passenger card's block of the other passengers of a carpool. Its content comes with order data
 * that the app does not load yet: it holds its block and the page lifecycle reaches it.
 */
class SubPassengerInfoPresenter(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var view: SubPassengerInfoView? = null

    fun setView(view: SubPassengerInfoView) {
        this.view = view
    }

    fun onCreatePage() {
    }

    fun onResumePage() {
    }

    fun onDestroyPage() {
    }
}
