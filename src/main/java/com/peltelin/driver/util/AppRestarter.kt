/*
 * Restarts through an alarm: the launcher activity is scheduled 200 ms ahead with AlarmManager, so
 * it fires after this process has gone.
 */
package com.peltelin.driver.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.peltelin.driver.launcher.LauncherActivity

/**
 * Has the system start the app again from its launcher shortly after this process ends.
 */
object AppRestarter {
    private const val RESTART_DELAY_MS = 200L

    @JvmStatic
    fun restart(context: Context) {
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops the old task's
        // activities.
        val intent = Intent(context, LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with CANCEL_CURRENT replaces any earlier pending restart.
        val pending = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY_MS, pending)
    }
}
