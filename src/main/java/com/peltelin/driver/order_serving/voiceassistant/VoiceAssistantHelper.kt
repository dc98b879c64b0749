/*
 * Static entry points for the voice assistant. The create methods build an audio source and a
 * recognition task, and the perform methods forward to a task, returning quietly when it is null.
 * No order between start, cancel and release is enforced here.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {
    const val TAG = "VoiceAssistantHelper -> "

    /**
     * Returns null when no recording buffer could be created.
     */
    fun createAudioSource(): IVoiceDataSource? =
        DefaultAudioSource.create()

    /**
     * Binds callback to a new AssistantRecognizeTask and exposes it only through its
     * IAssistantRecognizeTask view.
     */
    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask =
        AssistantRecognizeTask(callback).asRecognizeTask()

    /**
     * All arguments pass unchanged to startAsr, and no range is checked here.
     */
    fun performStartAsr(task: IAssistantRecognizeTask?, timestamp: Long, processId: String?,
                        priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        task ?: return
        task.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun performRelease(task: IRecognizeTask?) {
        task ?: return
        task.release()
    }

    /**
     * Cancels the task, telling its callback when needCallback is set; a null task is ignored.
     */
    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        task ?: return
        task.cancelRecognizeTask(needCallback)
    }
}
