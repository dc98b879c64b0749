/*
 * Opens the hot map through the scheme router, using a single instance that is created when the
 * companion object loads.
 */
package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.AppletLauncher
import com.didi.sdk.business.api.SchemeRouter

/** The hot map: opened through the app's own link. */
class HotMapApi private constructor() {
    fun navigate(context: Context) = SchemeRouter.getInstance().open(context, AppletLauncher.getInstance().getScheme() + "://hotmap")

    companion object {
        private val INSTANCE = HotMapApi()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
