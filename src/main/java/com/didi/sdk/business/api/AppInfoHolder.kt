/*
 * Builds the request params anew at each read from the device, the installed package and the brand
 * settings, so a sign-in or sign-out shows in the next request.
 */
package com.didi.sdk.business.api

/**
 * The params every API request carries.
 */
class AppInfoHolder private constructor() {
    val commonParams: Map<String, Any?>
        get() {
            val context = ActivityStack.getInstance().appContext
            // A linked map keeps the keys in this order; a missing token or device id is sent as
            // an empty string rather than null.
            return linkedMapOf(
                "token" to (DeviceInfo.getInstance().token ?: ""),
                "device_id" to (DeviceInfo.getInstance().deviceId ?: ""),
                "app_version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
                "company_id" to HotMapConfigHolder.getInstance().companyId
            )
        }

    companion object {
        private val INSTANCE = AppInfoHolder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
