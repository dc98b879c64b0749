/*
 * Voice audio source: start and stop capture, and fetch 16 kHz PCM frames, which may be null.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音数据源
 *
 */
interface IVoiceDataSource {
    fun start()

    fun stop()

    fun fetchPcm16kVoiceFrame(): ByteArray?
}
