/*
 * Gives callers one shared entry point to speech resources. `init` must run first: it stores the
 * application context, turns on logging, initializes `ResStore`, then initializes and starts
 * `DownloadManager`. Both getters read a record from `ResStore`. When the record's file is
 * missing, they request a download by the same type key. Either way they return the record at
 * once, so its path may not exist yet.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.DownloadManager
import com.didi.speech.res.util.Logger2
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {
    private lateinit var context: Context

    companion object {
        /**
         * `by lazy` builds the single instance on first access, and the private constructor blocks
         * any other instance.
         */
        val instance by lazy { SpeechResManager() }
    }

    fun init(context: Context) {
        this.context = context.applicationContext

        Logger2.setEnabled(true)

        ResStore.getInstance().init(context)
        Logger2.i("speech res init")

        DownloadManager.getInstance().init(context)
        // `DownloadManager` is started only after `ResStore` is initialized.
        DownloadManager.getInstance().start()
    }

    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()

        val res = ResStore.getInstance().getTTSRes(resType)
        // A download is requested only when the file is absent and `needDownload` is true, and the
        // call does not wait for it.
        if (!File(res.path).exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }

        val endTime = System.currentTimeMillis()
        Logger2.i("${resType}: get tts res cost:${endTime - startTime}")

        return res
    }

    /**
     * Follows the same lookup, download and timing steps as `getTTSRes`, but reads from the
     * assistant store.
     */
    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()

        val res = ResStore.getInstance().getAssistantRes(resType)
        if (!File(res.path).exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }

        val endTime = System.currentTimeMillis()
        Logger2.i("${resType}: get assistant res cost:${endTime - startTime}")

        return res
    }
}
