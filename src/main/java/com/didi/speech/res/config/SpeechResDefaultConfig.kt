/*
 * Holds the reassignable fallback resource-list JSON used when no remote value exists.
 */
package com.didi.speech.res.config

object SpeechResDefaultConfig {
    private const val DEFAULT_RES_LIST: String = ""

    var defaultResListConfig: String = DEFAULT_RES_LIST
}
