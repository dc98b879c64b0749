/*
 * Hands the application to the broad-order manager by wrapping it in a business config and
 * installing that config on the shared manager instance.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

object BroadOrderInitHelper {

    private const val TAG: String = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        BroadOrderManager.getInstance().setConfig(
            BroadOrderBusinessConfig.Builder().setApp(app).build()
        )
    }

}
