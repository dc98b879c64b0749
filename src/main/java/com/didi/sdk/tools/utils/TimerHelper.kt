package com.didi.sdk.tools.utils

/** Runs tasks on the main thread after a delay, until removed. */
object TimerHelper {
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = HandlerUtils.postDelayed(task, delayMillis)

    @JvmStatic
    fun remove(task: Runnable) = HandlerUtils.removeCallbacks(task)
}
