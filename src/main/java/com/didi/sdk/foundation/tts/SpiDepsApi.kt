/*
 * Static entry points forward app-context lookup, login-state listener registration and logging to
 * the business API's shared singletons, and @JvmStatic lets Java callers reach them without going
 * through the companion.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoServiceManager
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.Logger2

class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoServiceManager.getInstance().addLoginStateChangedListener(listener)
        }

        // The throwable is not passed on to the debug log.
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            Logger2.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Unlike logDebug, the throwable does reach the logger, and it is null whenever the
            // caller leaves it out.
            Logger2.getInstance().warn(msg, throwable)
        }
    }
}
