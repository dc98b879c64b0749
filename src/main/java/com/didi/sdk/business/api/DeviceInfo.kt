package com.didi.sdk.business.api

import android.provider.Settings
import com.didi.unifylogin.api.LoginApi

/**
 * This device's id and the session token of the signed-in driver (null while signed out).
 */
class DeviceInfo private constructor() {
    val deviceId: String?
        get() = Settings.Secure.getString(ActivityStack.getInstance().appContext.contentResolver, Settings.Secure.ANDROID_ID)

    val token: String?
        get() = LoginApi.getInstance().token

    companion object {
        private val INSTANCE = DeviceInfo()

        @JvmField
        val instance = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
