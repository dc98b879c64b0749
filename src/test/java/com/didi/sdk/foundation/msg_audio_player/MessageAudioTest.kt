/*
 * Exercises two audio paths against a local mock server and Robolectric's main looper. AudioLoader
 * fetches bytes and reports them through a NetCallback keyed by the URL it was given. SpiDepsApi
 * plays TTS bytes and reports start and stop to a listener. Both feed the shared answers list,
 * which the tests poll with awaitMain or advance with the looper shadow before asserting.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.os.Looper
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MessageAudioTest {
    private val answers = mutableListOf<String>()
    private val callback = object : NetCallback<ByteArray> {
        // Each answer records the id, which is the URL exactly as passed to loadAudio. It is
        // followed by the body text on success or by the error's errno on failure.
        override fun onReceiveResponse(id: String, response: ByteArray) { answers += "$id=" + String(response) }
        override fun onReceiveError(id: String, error: BaseNetResponse) { answers += "$id!" + error.errno }
    }

    @Test fun audioBytesComeFromTheUrlOrUnderTheDriverApi() {
        val server = startServer()
        server.enqueue(MockResponse().setBody("voice1"))
        server.enqueue(MockResponse().setBody("voice2"))
        // Responses are served in queue order, so the third request that reaches the server, the
        // one for gone.mp3, gets the 404.
        server.enqueue(MockResponse().setResponseCode(404))
        val loader = AudioLoader()
        loader.loadAudio(callback, "voice/1.mp3")
        awaitMain { answers.size == 1 }
        // A relative path is requested under /api/v1/driver/ on the configured host.
        assertEquals("/api/v1/driver/voice/1.mp3", server.takeRequest().path)
        val absolute = server.url("/cdn/2.mp3").toString()
        loader.loadAudio(callback, absolute)
        awaitMain { answers.size == 2 }
        // The empty URL produces no answer: only one more answer arrives, and it is the 404 for
        // gone.mp3.
        loader.loadAudio(callback, "")
        loader.loadAudio(callback, "gone.mp3")
        awaitMain { answers.size == 3 }
        assertEquals(listOf("voice/1.mp3=voice1", "$absolute=voice2", "gone.mp3!404"), answers)
        // An absolute URL is fetched as given with GET, without the driver API prefix.
        assertEquals("GET /cdn/2.mp3", server.takeRequest().let { it.method + " " + it.path })
    }

    @Test fun ttsPlaysForAsLongAsItsAudioOrUntilCancelled() {
        val listener = object : TTServiceProvider.Listener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) { answers += "start $taskId $len" }
            override fun onTtsStop(taskId: Int) { answers += "stop $taskId" }
        }
        // In this test 16000 bytes play for 500 ms. At 499 ms only the start has been reported,
        // and the next millisecond brings the stop.
        val first = SpiDepsApi.playTtsFromDmc(ByteArray(16000), 0, listener, "m1", null)
        shadowOf(Looper.getMainLooper()).idleFor(499, TimeUnit.MILLISECONDS)
        assertEquals(listOf("start $first 16000"), answers)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        val second = SpiDepsApi.playTtsFromTrip(ByteArray(64000), 0, listener, "m2", "trip")
        // Cancelling the finished first task adds nothing. Cancelling the second task reports its
        // stop at once, without waiting for its longer audio.
        SpiDepsApi.cancelTtsTask(first)
        SpiDepsApi.cancelTtsTask(second)
        assertEquals(listOf("start $first 16000", "stop $first", "start $second 64000", "stop $second"), answers)
    }
}
