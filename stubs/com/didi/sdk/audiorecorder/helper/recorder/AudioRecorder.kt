// Stand-in for the recorder SDK's recorder (see com.didi.sdk.audiorecorder.AudioRecordManager):
// while recording it writes the microphone's PCM into a file under its folder, ticks the recorded
// seconds, stops at the length it was given, and hands each finished file (at stop or slice) on.
package com.didi.sdk.audiorecorder.helper.recorder

import com.didi.sdk.audiorecorder.model.RecordResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AudioRecorder(private val dir: File, private val onFileFinished: (RecordResult) -> Unit) {
    var recordListener: RecordListener? = null
    var errorListener: OnErrorListener? = null
    var durationListener: DurationChangedListener? = null

    private var out: FileOutputStream? = null
    private var file: File? = null
    private var fileCount = 0
    private var orderId: String? = null
    private var paused = false
    private var fileStart = 0L
    private var fileBytes = 0L
    private var totalBytes = 0L
    private var maxBytes = 0L

    @Synchronized
    fun isRecording() = out != null && !paused

    @Synchronized
    fun isPaused() = out != null && paused

    /** Records for the order until stopped, or for maxDurationMillis when it is above 0. */
    @Synchronized
    fun start(orderId: String?, maxDurationMillis: Long) {
        if (out != null) return
        this.orderId = orderId
        paused = false
        totalBytes = 0
        maxBytes = maxDurationMillis * BYTES_PER_SECOND / 1000
        if (openFile()) recordListener?.onStart()
    }

    @Synchronized
    fun write(frame: ByteArray) {
        val stream = out ?: return
        if (paused) return
        try {
            stream.write(frame)
        } catch (e: IOException) {
            return fail()
        }
        fileBytes += frame.size
        val before = totalBytes / BYTES_PER_SECOND
        totalBytes += frame.size
        if (totalBytes / BYTES_PER_SECOND > before) durationListener?.onTimeTick((totalBytes / BYTES_PER_SECOND).toInt())
        if (maxBytes in 1..totalBytes) stop()
    }

    @Synchronized
    fun pause() {
        if (out == null || paused) return
        paused = true
        recordListener?.onPause()
    }

    @Synchronized
    fun resume() {
        if (out == null || !paused) return
        paused = false
        recordListener?.onResume()
    }

    @Synchronized
    fun stop() {
        if (out == null) return
        finishFile()
        recordListener?.onStop()
    }

    /** Ends the current file, which is handed on, and goes on recording into a new one. */
    @Synchronized
    fun slice() {
        if (out == null) return
        finishFile()
        openFile()
    }

    private fun openFile(): Boolean {
        fileStart = System.currentTimeMillis()
        fileBytes = 0
        val next = File(dir, "${orderId ?: "record"}_${fileStart}_${fileCount++}.pcm")
        return try {
            dir.mkdirs()
            out = FileOutputStream(next)
            file = next
            true
        } catch (e: IOException) {
            fail()
            false
        }
    }

    private fun finishFile() {
        val finished = file ?: return
        out?.close()
        out = null
        file = null
        onFileFinished(RecordResult(finished.path, (fileBytes / BYTES_PER_SECOND).toInt(), finished.length(), fileStart,
            System.currentTimeMillis(), orderId))
    }

    private fun fail() {
        runCatching { out?.close() }
        out = null
        file = null
        errorListener?.onError(ERROR_IO)
    }

    interface RecordListener {
        fun onStart()

        fun onResume()

        fun onPause()

        fun onStop()
    }

    interface OnErrorListener {
        fun onError(errCode: Int)
    }

    interface DurationChangedListener {
        fun onTimeTick(duration: Int)
    }

    companion object {
        const val ERROR_IO = 1
        const val BYTES_PER_SECOND = 32000L
    }
}
