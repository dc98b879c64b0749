/*
 * Exercises the voice assistant helpers: the shared text-bubble manager, the base wake-scene
 * presenter, the tracking event builder and the JSON helper. The presenter test follows the order
 * a scene goes through: enter with a view, receive its events, attach a host for the remaining
 * time, release the view, then reset. The bubble manager comes from getInstance, so its
 * empty-state checks assume nothing was set on it earlier in the run.
 */
package com.didi.map.sdk.assistant.business

import com.didi.map.sdk.assistant.TextBubbleManager
import com.didi.map.sdk.assistant.action.JsonUtils
import com.didi.map.sdk.assistant.net.action.ActionResult
import com.didi.map.sdk.assistant.net.bubble.TextContent
import com.didi.map.sdk.assistant.ui.DidiVoiceView
import com.didi.map.sdk.assistant.ui.VoiceView
import com.didi.map.sdk.assistant.ui.WakeScene
import com.didi.map.sdk.assistant.ui.WakeSceneHost
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun textBubblesPickFromWhatWasSet() {
        val bubbles = TextBubbleManager.getInstance()
        // With nothing set, a random pick gives null for contents and an empty string for words.
        assertNull(bubbles.randomTextContent())
        assertEquals("", bubbles.randomWord("nav"))
        val content = TextContent()
        bubbles.setTextContents(listOf(content))
        assertSame(content, bubbles.randomTextContent())
        bubbles.putWords("nav", listOf("Go home", "Go to work"))
        // Putting an empty list after a full one leaves the earlier words in place, so hasWords
        // stays true for that key.
        bubbles.putWords("nav", emptyList())
        assertTrue(bubbles.hasWords("nav") && !bubbles.hasWords("call"))
        assertTrue(bubbles.randomWord("nav") in listOf("Go home", "Go to work"))
        // The search hint is one of two fixed texts.
        assertTrue(bubbles.searchHint in listOf("搜索天安门", "导航到天安门"))
    }

    @Test fun wakeScenePresenterForwardsTheBoundViewsEvents() {
        val events = mutableListOf<Int>()
        val presenter = object : BaseWakeScenePresenter() {
            override fun onVoiceEvent(voiceView: VoiceView, type: Int) { events += type }
            override fun onActionResult(result: ActionResult) {}
        }
        val view = DidiVoiceView(app)
        val scene = WakeScene("navigation")
        presenter.enterScene(app, "s1", scene, null, view)
        view.fireViewEvent(3)
        assertEquals(listOf(3), events)
        assertSame(scene, presenter.wakeScene)
        // With no scene host set, the retain time is -1.
        assertEquals(-1L, presenter.wakeSceneRetainTime)
        presenter.setSceneHost(object : WakeSceneHost { override fun getRemainTime() = 8000L })
        assertEquals(8000L, presenter.wakeSceneRetainTime)
        assertSame(view, presenter.voiceView)
        view.release()
        // Releasing the view also clears the presenter's reference to it.
        assertNull(presenter.voiceView)
        presenter.reset()
        assertNull(presenter.wakeScene)
        assertEquals(-1L, presenter.wakeSceneRetainTime)
    }

    @Test fun omegaBuilderAndJsonHelper() {
        // A second put on the same key overwrites the first, so only scene to call is tracked.
        OmegaTracker.create("assistant_wake").put("scene", "nav").put("scene", "call").track()
        val event = OmegaSDK.getEvents().last()
        assertEquals("assistant_wake" to mapOf<String, Any>("scene" to "call"), event.eventId to event.attrs)

        // A local class with one string field is enough for the helper to map the JSON text key
        // onto.
        class Reply(val text: String)
        assertEquals("ok", JsonUtils.fromJson("""{"text":"ok"}""", Reply::class.java).text)
    }
}
