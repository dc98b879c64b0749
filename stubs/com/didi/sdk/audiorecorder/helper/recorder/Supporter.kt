// Stand-in for the recorder SDK (see com.didi.sdk.audiorecorder.AudioRecordManager): who takes the
// microphone's 16 kHz PCM, and who gives it.
package com.didi.sdk.audiorecorder.helper.recorder

interface Supporter {
    interface Pcm16kProvider

    interface Pcm16kConsumer {
        fun setPcm16kProvider(pcm16kProvider: Pcm16kProvider)

        fun onPcm16kFeed(bytes: ByteArray, length: Int)
    }
}
