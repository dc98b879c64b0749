package com.didi.speech.res.store

import android.content.Context
import com.didi.speech.res.consts.SpeechResFile
import java.io.File

/**
 * Where each speech resource lives: a file named by its type under speech_res in the app's files.
 */
class ResStore private constructor() {
    private lateinit var root: File

    fun init(context: Context) {
        root = File(context.filesDir, SpeechResFile.RES_ROOT_DIR)
    }

    fun getFile(resType: String) = File(root, resType)

    fun getTTSRes(resType: String) = TTSRes(getFile(resType).path)

    fun getAssistantRes(resType: String) = AssistantRes(getFile(resType).path)

    companion object {
        private val INSTANCE = ResStore()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

data class TTSRes(val path: String)

data class AssistantRes(val path: String)
