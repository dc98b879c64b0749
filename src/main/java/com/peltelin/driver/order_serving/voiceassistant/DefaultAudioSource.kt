/*
 * Wraps a RecordDataBuffer as an IVoiceDataSource. create returns null when
 * RecordDataBuffer.create does, so a source always has a buffer, and start, frame fetching and
 * stop forward to it.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

class DefaultAudioSource private constructor() : IVoiceDataSource {
    private var voiceBuffer: RecordDataBuffer? = null

    companion object {
        fun create(): DefaultAudioSource? =
            RecordDataBuffer.create()?.let { buffer ->
                DefaultAudioSource().also { it.voiceBuffer = buffer }
            }
    }

    override fun start() = voiceBuffer?.start() ?: Unit

    override fun fetchPcm16kVoiceFrame() = voiceBuffer?.getFrame()

    override fun stop() = voiceBuffer?.stop() ?: Unit
}
