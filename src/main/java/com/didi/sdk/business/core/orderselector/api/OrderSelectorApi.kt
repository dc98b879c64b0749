package com.didi.sdk.business.core.orderselector.api

import android.app.Activity
import com.didi.sdk.business.api.AppletLauncher
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.orderselector.FlavorConfig

/** The order selector: opened through the app's own link with this build's tabs. */
class OrderSelectorApi private constructor() {
    /** Nothing without a page to open it from. */
    fun showSelector(activity: Activity?) {
        activity ?: return
        val tabs = FlavorConfig.getTabs().joinToString(",") { it.name }
        SchemeRouter.getInstance().open(activity, AppletLauncher.getInstance().getScheme() + "://orderselector?tabs=" + tabs)
    }

    companion object {
        private val INSTANCE = OrderSelectorApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
