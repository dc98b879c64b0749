package com.peltelin.driver.other.privacy

import android.content.Context
import com.peltelin.driver.app.DriverApp

/**
 * Whether the driver has agreed to the privacy terms. Until then the app runs partly authorised.
 */
class PrivacyPermissionStore private constructor() {
    private val prefs
        get() = DriverApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun isPrivacyAgreed() = prefs.getBoolean(KEY_AGREED, false)

    fun setPrivacyAgreed(agreed: Boolean) {
        prefs.edit().putBoolean(KEY_AGREED, agreed).commit()
    }

    fun isPartialAuthorized() = !isPrivacyAgreed()

    companion object {
        private const val SP_NAME = "privacy_permission"
        private const val KEY_AGREED = "privacy_agreed"
        private val INSTANCE = PrivacyPermissionStore()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
