package com.didi.sdk.tools.utils

import java.util.concurrent.Executors

/**
 * Runs work off the main thread.
 */
object ThreadUtils {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)

    @JvmStatic
    fun runInBackground(task: () -> Unit) = executor.execute(task)

    /** Runs the task on the main thread after the delay. */
    @JvmStatic
    fun postDelayed(task: () -> Unit, delayMillis: Long) = HandlerUtils.postDelayed(Runnable { task() }, delayMillis)
}
