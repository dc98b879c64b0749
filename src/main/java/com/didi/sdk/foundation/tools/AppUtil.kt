/*
 * Brings the app's task back to the foreground: the top activity's task id is passed to
 * ActivityManager.moveTaskToFront. The two overloads differ only in which context supplies the
 * service and where failures are logged.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.tools.utils.ActivityUtils
import com.peltelin.driver.util.ServiceUtils

class AppUtil {
    companion object{
        @JvmStatic
        fun bringAppForegroundIfNot(){
            val context = ContextUtil.getAppContext()
            val foreground = ActivityUtils.Foreground.isAppForeground(context)
            // Skips the move when ActivityUtils already reports the app in front.
            if(!foreground){
                bringActivityToFront(context)
            }
        }

        /**
         * bring topStack activity to front
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = ContextUtil.getTopActivity()
            // Without a top activity there is no task id to move, so the call only logs and
            // returns.
            if (topActivity==null) {
                Logger2.getInstance().warn("bringActivityToFront fail")
                return
            }
            // Any exception from the service lookup, cast or move is logged and swallowed, so
            // callers never see it.
            try {
                val activityManager = ServiceUtils.getSystemService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                Logger2.getInstance().warnWithTag("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        /**
         * bring topStack activity to front
         */
        @JvmStatic
        fun bringActivityToFront() {
            val topActivity = ContextUtil.getTopActivity()
            if (topActivity==null) {
                ContextUtil.logError("bringActivityToFront fail")
                return
            }
            try {
                // Uses the application context from ContextUtil rather than a context supplied by
                // the caller.
                val activityManager = ServiceUtils.getSystemService(ContextUtil.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                ContextUtil.logError("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
