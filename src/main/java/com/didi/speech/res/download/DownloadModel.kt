package com.didi.speech.res.download

import com.didi.speech.res.consts.SpeechResMode

/**
 * One resource the config lists: its type (a SpeechResType), where to fetch it, and when (a
 * SpeechResMode).
 */
data class DownloadModel(val type: String? = null, val url: String? = null, val mode: Int = SpeechResMode.MODE_DEFAULT)
