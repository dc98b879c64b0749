/*
 * Runs a task when the main thread's message queue goes idle, with a delayed backup run if the
 * queue stays busy. start() posts the backup runnable and registers this idle handler; whichever
 * fires first cancels the other before running the task, and stop() cancels both.
 */
package com.didi.sdk.foundation.push.didi.idle

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.ApiHost
import com.didi.sdk.tools.utils.UiThreadHandler

class IdleWorker @JvmOverloads constructor(
        private val task: Task,
        private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS)
    : MessageQueue.IdleHandler {

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5 * 1000L
    }

    interface Task {
        fun execute()
    }

    // 主线程迟迟不空闲时，延时后兜底执行 task
    private var backUpRunnable: Runnable? = null

    fun start() {
        // Disarming first keeps a repeated start() from leaving an older backup runnable still
        // posted.
        stop()
        val runnable = Runnable {
            ApiHost.log("PushConnService -> ", "IdleWorker backup execute")
            Looper.getMainLooper().queue.removeIdleHandler(this)
            task.execute()
        }
        UiThreadHandler.postDelayed(runnable, backupDelayTimeMs)
        backUpRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this)
    }

    fun stop() {
        backUpRunnable?.let {
            UiThreadHandler.removeCallbacks(it)
        }
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

    override fun queueIdle(): Boolean {
        backUpRunnable?.let {
            UiThreadHandler.removeCallbacks(it)
        }
        task.execute()
        // Returning false tells the queue to drop this handler after a single idle call.
        return false
    }

}
