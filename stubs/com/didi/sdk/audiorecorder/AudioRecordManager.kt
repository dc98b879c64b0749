// Stand-in for the recorder SDK (com.didi.sdk.audiorecorder) over the microphone (host): no device
// is opened. The microphone's 16 kHz 16-bit mono PCM is what a run or test hands to feedPcm16k; it
// goes to the recorder the recording service set up and, while 16 kHz is supported, to the
// registered consumers. The recording service tells it the recorder's state and the conditions it
// records under: a lost condition, a logout or the trip's end stops the recorder.
package com.didi.sdk.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import java.util.concurrent.CopyOnWriteArraySet

class AudioRecordManager private constructor() : Supporter.Pcm16kProvider {
    private val consumers = CopyOnWriteArraySet<Supporter.Pcm16kConsumer>()

    @Volatile
    private var pcm16kSupported = true

    @Volatile
    var recorder: AudioRecorder? = null

    /** Whether the recorder records, as the service last told. */
    @Volatile
    var isRecording = false
        private set

    fun isPcm16kSupported() = pcm16kSupported

    /** Whether the device's microphone gives 16 kHz PCM; a run or test sets it. */
    fun setPcm16kSupported(supported: Boolean) {
        pcm16kSupported = supported
    }

    fun registerPcm16kConsumer(consumer: Supporter.Pcm16kConsumer) {
        consumer.setPcm16kProvider(this)
        consumers.add(consumer)
    }

    fun unregisterPcm16kConsumer(consumer: Supporter.Pcm16kConsumer) {
        consumers.remove(consumer)
    }

    /** One frame of the microphone, as the device captures it. */
    fun feedPcm16k(frame: ByteArray) {
        recorder?.write(frame)
        if (pcm16kSupported) consumers.forEach { it.onPcm16kFeed(frame, frame.size) }
    }

    fun startRecord() {
        isRecording = true
    }

    fun stopRecord() {
        isRecording = false
    }

    fun onRecordConditionMet() = Unit

    fun onRecordConditionLost() {
        recorder?.stop()
    }

    fun onLogin() = Unit

    fun onLogout() {
        recorder?.stop()
    }

    fun onTravelBegin() = Unit

    fun onTravelEnd() {
        recorder?.stop()
    }

    companion object {
        private val INSTANCE = AudioRecordManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
