package com.didi.sdk.tools.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Repeating work on one background timer thread.
 */
object TimerUtil {
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "TimerUtil").apply { isDaemon = true } }

    /** Runs the task after initialDelayMs, then every periodMs until the future is cancelled. */
    @JvmStatic
    fun scheduleAtFixedRate(task: Runnable, initialDelayMs: Long, periodMs: Long): ScheduledFuture<*> =
        executor.scheduleAtFixedRate(task, initialDelayMs, periodMs, TimeUnit.MILLISECONDS)
}
