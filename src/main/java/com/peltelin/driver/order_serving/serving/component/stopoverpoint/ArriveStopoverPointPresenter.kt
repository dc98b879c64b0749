package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView

/**
 * The passenger card's arrived-at-stopover block. Its content comes with order data
 * that the app does not load yet: it holds its block and the page lifecycle reaches it.
 */
class ArriveStopoverPointPresenter(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var view: ArriveStopoverPointView? = null

    fun setView(view: ArriveStopoverPointView) {
        this.view = view
    }

    fun onCreatePage() {
    }

    fun onResumePage() {
    }
}
