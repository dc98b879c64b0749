/*
 * Buffers 16 kHz PCM frames that the audio recorder pushes in through onPcm16kFeed, and hands them
 * out one at a time to a polling reader through getFrame. start clears old frames, marks the
 * buffer started and registers it as a consumer. stop unregisters it and clears the queue.
 * getFrame returns null whenever the buffer is not started. Instances come only from create, which
 * gives null when the recorder lacks 16k PCM support.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.Logger2
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 语音数据录音缓存
 *
 */
class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {

    private val cache =
        LinkedBlockingDeque<ByteArray>()

    private val started = AtomicBoolean(false)

    fun getFrame(): ByteArray? {
        if (started.get()) {
            try {
                // Blocks for at most one second; null means no frame arrived in time or the wait
                // was interrupted.
                return cache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) = Unit
    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // The whole array is queued; the length argument is not consulted.
        cache.add(bytes)
    }

    fun start() {
        if (started.get()) {
            return
        }
        cache.clear()
        Logger2.getLogger().info("VoiceAssistantHelper -> ", "DefaultAudioSource -> RecordDataBuffer start")
        // The flag is set before registration, so frames fed right after registering can already
        // be read.
        started.set(true)
        AudioRecordManager.getInstance()
            .registerPcm16kConsumer(this)
    }

    fun stop() {
        if (!started.get()) {
            return
        }
        Logger2.getLogger().info("VoiceAssistantHelper -> ", "DefaultAudioSource -> RecordDataBuffer stop")
        started.set(false)
        AudioRecordManager.getInstance()
            .unregisterPcm16kConsumer(this)
        // Clearing after unregistering drops any frames fed before unregistration took effect.
        cache.clear()
    }

    companion object {

        // 仅在录音端支持 16k PCM 时创建
        fun create() =
            if (AudioRecordManager.getInstance()
                    .isPcm16kSupported()
            )
                RecordDataBuffer()
            else null
    }
}
