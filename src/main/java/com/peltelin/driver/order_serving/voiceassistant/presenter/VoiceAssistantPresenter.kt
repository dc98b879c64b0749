package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantShowType
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * The voice assistant of the passenger card. When the page is made it takes the microphone's
 * 16 kHz audio source and a recognize task; the audio runs while the task listens, and the card
 * shows listening, the default state, or abnormal when the recorder gives no 16 kHz audio. Each
 * time the page shows with the card, the card's showing is tracked.
 */
class VoiceAssistantPresenter(@Suppress("UNUSED_PARAMETER") context: Context) : IAssistantRecognizeCallback {
    private var view: VoiceAssistantView? = null
    private var source: IVoiceDataSource? = null
    private var recognizeTask: IAssistantRecognizeTask? = null

    fun setView(view: VoiceAssistantView) {
        this.view = view
    }

    fun onCreatePage() {
        source = VoiceAssistantHelper.createAudioSource()
        recognizeTask = VoiceAssistantHelper.createAssistantRecognizeTask(this)
        showIdle()
    }

    fun onResumePage() {
        if (view?.isShown == true) VoiceAssistantOmegaUtil.voiceAssistantCardShow(null)
    }

    override fun onRecognizeStart() {
        source?.start()
        view?.setShowType(VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN)
    }

    override fun onRecognizeResult(text: String) = showIdle()

    override fun onRecognizeCancel() = showIdle()

    private fun showIdle() {
        source?.stop()
        view?.setShowType(if (source == null) VoiceAssistantShowType.SHOW_TYPE_ABNORMAL else VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT)
    }
}
