package com.peltelin.driver.order_serving.serving.component.passengerinfo.free

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreeView

/**
 * The passenger card's flow-free block. Its content comes with order data
 * that the app does not load yet: it holds its block and the page lifecycle reaches it.
 */
class FlowFreePresenter(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var view: FlowFreeView? = null

    fun setView(view: FlowFreeView) {
        this.view = view
    }

    fun onResumePage() {
    }
}
