// Stand-in for the speech-recognition engine (host) behind the voice assistant's recognize task:
// no engine runs. A started task listens for its phrases until it is cancelled or released;
// recognize(text) brings what the engine would have heard, and a listening task hands a phrase it
// listens for to its callback.
package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {
    @Volatile
    private var phrases: List<String?>? = null

    @Volatile
    var isReleased = false
        private set

    fun isListening() = phrases != null

    fun asRecognizeTask(): IAssistantRecognizeTask = this

    override fun init() = this

    override fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int,
                          recognitionList: List<String?>?) {
        if (isReleased) return
        phrases = recognitionList.orEmpty()
        callback.onRecognizeStart()
    }

    fun recognize(text: String) {
        if (phrases?.contains(text) != true) return
        phrases = null
        callback.onRecognizeResult(text)
    }

    override fun cancelRecognizeTask(needCallback: Boolean) {
        if (phrases == null) return
        phrases = null
        if (needCallback) callback.onRecognizeCancel()
    }

    override fun release() {
        phrases = null
        isReleased = true
    }
}
