package com.didi.sdk.tools.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager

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

    companion object {
        /** True while a phone or voice call holds the audio: speech would talk over it. */
        fun shouldInterceptTts(context: Context): Boolean {
            val mode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode
            return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
        }

        fun isAppForeground(context: Context) = Foreground.isAppForeground(context)

        /** Whether the activity is finishing or gone, so nothing is to be shown over it. */
        fun isActivityDestroyed(activity: Activity) = activity.isFinishing || activity.isDestroyed

        /** Whether there is no activity, or it is finishing or gone. */
        @JvmStatic
        fun isActivityFinishing(activity: Activity?) = activity == null || isActivityDestroyed(activity)
    }
}
