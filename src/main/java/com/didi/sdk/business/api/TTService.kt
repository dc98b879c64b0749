package com.didi.sdk.business.api

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Plays voice data one task at a time (a new task ends the one playing) and tells the task's
 * listener and every registered listener when a task starts and stops. The TTS engine and the
 * speaker are a host: none is driven here, and a task lasts as long as its data would play as
 * 16 kHz 16-bit mono PCM.
 */
class TTService private constructor() : TTServiceProvider {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<TTServiceProvider.Listener>()
    private var lastTaskId = 0
    private var playing: Task? = null

    fun registerListener(listener: TTServiceProvider.Listener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: TTServiceProvider.Listener) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun play(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener,
                      msgId: String, extInfo: String?): Int {
        playing?.let { cancel(it.id) }
        val task = Task(++lastTaskId, listener)
        playing = task
        Logger2.getInstance().i(TAG, "play ${task.id}: msg $msgId, ${voiceData.size} bytes, $extInfo")
        (listeners + listener).forEach { it.onTtsStart(task.id, voiceData, voiceData.size) }
        handler.postAtTime({ cancel(task.id) }, task, SystemClock.uptimeMillis() + voiceData.size * 1000L / BYTES_PER_SECOND)
        return task.id
    }

    /** Stops the task when it is the one playing. */
    @Synchronized
    override fun cancel(taskId: Int) {
        val task = playing?.takeIf { it.id == taskId } ?: return
        playing = null
        handler.removeCallbacksAndMessages(task)
        (listeners + task.listener).forEach { it.onTtsStop(taskId) }
    }

    private class Task(val id: Int, val listener: TTServiceProvider.Listener)

    companion object {
        private const val TAG = "TTService"
        private const val BYTES_PER_SECOND = 32000
        private val INSTANCE = TTService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
