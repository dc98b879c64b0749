/*
 * Lifecycle contract for a recognition task; init returns an IRecognizeTask, so calls can be
 * chained.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音识别任务接口，可根据不同语义和场景，实现不同接口
 *
 */
interface IRecognizeTask {
    fun init(): IRecognizeTask

    fun release()

    fun cancelRecognizeTask(needCallback: Boolean)
}
