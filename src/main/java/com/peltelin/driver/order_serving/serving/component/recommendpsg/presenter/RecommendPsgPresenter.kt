package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView

/**
 * The passenger card's recommended-passenger block. Its content comes with order data
 * that the app does not load yet: it holds its block and the page lifecycle reaches it.
 */
class RecommendPsgPresenter(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var view: RecommendPsgView? = null

    fun setView(view: RecommendPsgView) {
        this.view = view
    }

    fun onCreatePage() {
    }

    fun onResumePage() {
    }
}
