package com.didi.speech.res.download

import android.content.Context
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.consts.SpeechResMode
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.util.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Fetches the speech resources the config lists into their ResStore files, while the config's
 * switch is on: at start each one not yet there, except the lazy ones, and on download(type) that
 * one. Downloads run one at a time, and a file appears only once it is complete.
 */
class DownloadManager private constructor() {
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var tmpDir: File

    fun init(context: Context) {
        tmpDir = File(context.cacheDir, "speech_res_tmp")
    }

    fun start() {
        if (!SpeechResConfig.allow()) return
        SpeechResConfig.getDownloadResList().filterNotNull().filter { it.mode != SpeechResMode.MODE_LAZY }.forEach(::enqueue)
    }

    fun download(resType: String) {
        if (!SpeechResConfig.allow()) return
        SpeechResConfig.getDownloadResList().firstOrNull { it?.type == resType }?.let(::enqueue)
    }

    private fun enqueue(model: DownloadModel) {
        val type = model.type ?: return
        val url = model.url ?: return
        executor.execute {
            val target = ResStore.getInstance().getFile(type)
            if (target.exists()) return@execute
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        Logger2.e("$type: download failed: ${response.code()}")
                        return@execute
                    }
                    val tmp = File(tmpDir, type)
                    tmpDir.mkdirs()
                    tmp.outputStream().use { body.byteStream().copyTo(it) }
                    target.parentFile?.mkdirs()
                    tmp.renameTo(target)
                    Logger2.i("$type: downloaded")
                }
            } catch (e: Exception) {
                Logger2.e("$type: download failed: $e")
            }
        }
    }

    companion object {
        private val INSTANCE = DownloadManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
