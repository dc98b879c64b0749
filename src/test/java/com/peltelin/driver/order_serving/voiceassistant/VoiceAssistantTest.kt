/*
 * Tests for the voice assistant: the PCM audio source, the recognize task lifecycle, and the
 * presenter driving the card's text and analytics. AudioRecordManager, imported as Microphone, is
 * a singleton test double. It takes fed frames and can switch 16 kHz support off, so each test
 * that switches support off turns it back on. The callback records each recognize event as one
 * string in heard, so the event order can be checked as a list.
 */
package com.peltelin.driver.order_serving.voiceassistant

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.didi.sdk.audiorecorder.AudioRecordManager as Microphone

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {
    private val heard = mutableListOf<String>()
    /**
     * Start and cancel are recorded as fixed words and results as their text, so one list holds
     * the whole sequence.
     */
    private val callback = object : IAssistantRecognizeCallback {
        override fun onRecognizeStart() { heard += "start" }
        override fun onRecognizeResult(text: String) { heard += text }
        override fun onRecognizeCancel() { heard += "cancel" }
    }

    /**
     * Only frames fed while the source is started come out, first in first out. A frame fed before
     * start or after stop is never returned.
     */
    @Test fun theSourceGivesTheMicrophonesFramesWhileStartedAndNoneWithout16k() {
        // When 16 kHz is supported, creating the source is expected to succeed, so the non-null
        // assertion only checks that.
        val source = VoiceAssistantHelper.createAudioSource()!!
        Microphone.getInstance().feedPcm16k(byteArrayOf(1))
        source.start()
        Microphone.getInstance().feedPcm16k(byteArrayOf(2))
        Microphone.getInstance().feedPcm16k(byteArrayOf(3))
        assertArrayEquals(byteArrayOf(2), source.fetchPcm16kVoiceFrame())
        assertArrayEquals(byteArrayOf(3), source.fetchPcm16kVoiceFrame())
        val waited = System.currentTimeMillis()
        // When no frame is queued, the fetch returns null, and only after a wait of at least one
        // second.
        assertNull(source.fetchPcm16kVoiceFrame())
        assertTrue(System.currentTimeMillis() - waited >= 1000)
        source.stop()
        Microphone.getInstance().feedPcm16k(byteArrayOf(4))
        assertNull(source.fetchPcm16kVoiceFrame())

        Microphone.getInstance().setPcm16kSupported(false)
        assertNull(VoiceAssistantHelper.createAudioSource())
        Microphone.getInstance().setPcm16kSupported(true)
    }

    @Test fun recognizeTasksStartCancelAndRelease() {
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(callback) as AssistantRecognizeTask
        // Trace: start 1 adds "start", recognize adds its text, start 2 adds "start", cancel with
        // true adds "cancel", and start 3 adds "start". Cancel with false, a start after release
        // and a start on a null task add nothing, which gives exactly five entries.
        VoiceAssistantHelper.performStartAsr(task, 1L, "p1", 0, 5, 2, listOf("接单"))
        task.recognize("接单")
        VoiceAssistantHelper.performStartAsr(task, 2L, "p2", 0, 5, 2, null)
        VoiceAssistantHelper.performCancelTask(task, true)
        VoiceAssistantHelper.performStartAsr(task, 3L, "p3", 0, 5, 2, null)
        VoiceAssistantHelper.performCancelTask(task, false)
        VoiceAssistantHelper.performRelease(task)
        VoiceAssistantHelper.performStartAsr(task, 4L, "p4", 0, 5, 2, null)
        VoiceAssistantHelper.performStartAsr(null, 5L, "p5", 0, 5, 2, null)
        assertEquals(listOf("start", "接单", "start", "cancel", "start"), heard)
        assertTrue(task.isReleased)
    }

    /**
     * The view is attached to the content frame so that it sits in a live window. onCreatePage
     * shows the default text when 16 kHz works and the abnormal text when it doesn't.
     */
    @Test fun theCardShowsTheAssistantsStateAndItsShowingIsTracked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = VoiceAssistantView(activity)
        activity.findViewById<FrameLayout>(android.R.id.content).addView(view)
        val presenter = VoiceAssistantPresenter(activity)
        presenter.setView(view)
        presenter.onCreatePage()
        assertEquals(activity.getString(R.string.voice_assistant_default), view.text)
        presenter.onRecognizeStart()
        assertEquals(activity.getString(R.string.voice_assistant_listen), view.text)
        presenter.onRecognizeCancel()
        // Resuming the page records the card-shown event as the latest event.
        presenter.onResumePage()
        assertEquals("hh_voice_assistant_card_sw", OmegaSDK.getEvents().last().eventId)

        VoiceAssistantOmegaUtil.voiceAssistantCardShow("o1")
        // The order id passed in is stored under the order_id attribute.
        assertEquals("o1", OmegaSDK.getEvents().last().attrs["order_id"])
        Microphone.getInstance().setPcm16kSupported(false)
        presenter.onCreatePage()
        assertEquals(activity.getString(R.string.voice_assistant_abnormal), view.text)
        Microphone.getInstance().setPcm16kSupported(true)
    }
}
