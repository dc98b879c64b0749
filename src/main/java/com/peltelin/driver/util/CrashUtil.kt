package com.peltelin.driver.util

import android.content.Context
import android.os.Build
import android.util.Log

/**
 * Writes a crash down with what is needed to read it: app, version, device and stack.
 */
object CrashUtil {
    @JvmStatic
    fun createCrashMessage(context: Context, throwable: Throwable?): String {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "app=${context.packageName} version=$version device=${Build.MANUFACTURER} ${Build.MODEL} " +
            "android=${Build.VERSION.RELEASE}\n" + Log.getStackTraceString(throwable)
    }
}
