/*
 * Checks on the application context whether the CALL_PHONE permission is granted at the moment of
 * the call.
 */
package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import com.didi.sdk.business.api.ActivityStack

object PermissionUtil {
    /** Whether the app may place phone calls. */
    @JvmStatic
    fun hasPermission() = ActivityStack.getInstance().appContext
        .checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
}
