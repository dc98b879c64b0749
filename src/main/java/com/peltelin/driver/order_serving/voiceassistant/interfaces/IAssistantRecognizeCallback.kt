package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Hears a recognize task: it started listening, it recognized a phrase, or it was cancelled.
 */
interface IAssistantRecognizeCallback {
    fun onRecognizeStart()

    fun onRecognizeResult(text: String)

    fun onRecognizeCancel()
}
