package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

class ActivityUtils {
    object Foreground {
        /** Whether Android counts the app's process as the one in the foreground. */
        @JvmStatic
        fun isAppForeground(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.runningAppProcesses.orEmpty().any {
                it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}
