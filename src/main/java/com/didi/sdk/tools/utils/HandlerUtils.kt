/*
 * Posts, delays and removes tasks on one Handler on the main looper. removeCallbacks cancels only
 * the same Runnable instance that was posted.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) = handler.post(task)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = handler.postDelayed(task, delayMillis)

    @JvmStatic
    fun removeCallbacks(task: Runnable) = handler.removeCallbacks(task)
}
