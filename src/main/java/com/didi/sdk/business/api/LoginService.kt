package com.didi.sdk.business.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.foundation.passport.PassportManager
import com.didi.sdk.foundation.passport.sdk.action.FlavorPassportAction
import com.didi.unifylogin.api.LoginApi

/**
 * The app's front to the sign-in SDK: hands it the laws to show, signs the driver out, opens the
 * sign-in page, and tells the driver-info listeners of each login change.
 */
class LoginService private constructor() {
    @Volatile
    var initConfig: DriverInfoServiceInitConfig? = null
        private set
    private var context: Context? = null

    private val loginStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            DriverInfoHolder.getInstance().notifyLoginStateChanged(intent.action == LoginApi.ACTION_LOGIN_SUCCESS)
        }
    }

    @Synchronized
    fun init(context: Context, config: DriverInfoServiceInitConfig) {
        initConfig = config
        LoginApi.getInstance().init(context)
        FlavorPassportAction.refreshLawUrls(config.getLawList())
        if (this.context == null) {
            PassportManager.registerLoginReceiver(loginStateReceiver)
            PassportManager.registerLogoutReceiver(loginStateReceiver)
        }
        this.context = context.applicationContext
    }

    fun isLoggedIn() = LoginApi.getInstance().isLoginNow

    /** Signs out, saying so to the app when notify is set. */
    fun logout(notify: Boolean) {
        LoginApi.getInstance().logout(notify)
    }

    /** Signs out and opens the sign-in page from the given context. */
    fun logout(notify: Boolean, context: Context) {
        logout(notify)
        LoginApi.getInstance().showLoginPage(context)
    }

    /** Signs out quietly and opens the sign-in page. */
    fun logoutToLogin() {
        logout(false, context ?: ActivityStack.getInstance().appContext)
    }

    companion object {
        private val INSTANCE = LoginService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
