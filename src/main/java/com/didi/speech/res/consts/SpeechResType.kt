/*
 * Names the speech resource type strings and sorts any type string into a group by its prefix, so
 * a new type starting with "tts" or "assistant" joins a group without being listed here.
 */
package com.didi.speech.res.consts

object SpeechResType {
    /**
     * 助手的词资源
     */
    const val RES_ASSISTANT_WORD = "assistant_word"
    /**
     * 助手的唤醒资源
     */
    const val RES_ASSISTANT_WAKEUP = "assistant_wakeup"

    /**
     * tts的hts模型资源
     */
    const val RES_TTS_MODEL_HTS = "tts_hts"

    /**
     * tts的new模型资源
     */
    const val RES_TTS_MODEL_NEW = "tts_new"

    private const val RES_TTS_MODEL_PREFIX = "tts"

    private const val RES_ASSISTANT_PREFIX = "assistant"

    /**
     * Both RES_TTS_MODEL_HTS and RES_TTS_MODEL_NEW return true; the match is case-sensitive, so
     * "TTS_x" returns false.
     */
    fun isTTSRes(resType: String): Boolean {
        return resType.startsWith(RES_TTS_MODEL_PREFIX)
    }

    fun isAssistantRes(resType: String): Boolean {
        return resType.startsWith(RES_ASSISTANT_PREFIX)
    }
}
