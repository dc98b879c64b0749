/*
 * Drives the serial-order card end to end. Protobuf pushes are wrapped in a PushMsg and delivered
 * through PushClient, and SerialOrderView with its presenter on a FrameLayout shows the order.
 * Taps on Grab and Refuse send requests to a local server made by startServer. Results are read
 * back from the texts of the card and dialogs, the order cache, the broadcast-order holder, the
 * text handed to TTS and the logged events. Field initialisers reset push, the order cache and
 * strive state for each test, and @After unregisters the TTS listener and tears the activity down.
 */
package com.peltelin.driver.order_serving.serving.component.serial

import android.content.Context
import android.media.ToneGenerator
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityHolder
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.cleaner.BroadOrderCacheCleaner
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.business.view.dialogs
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderView
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.startServer
import com.squareup.wire.Message
import okhttp3.mockwebserver.MockResponse
import okio.ByteString
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SerialOrderTest {
    /**
     * Push is set up and both order stores are cleared before the activity is built, so every test
     * starts with no cached or striving order.
     */
    private val app = DriverApp.getInstance().also {
        PushInitHelper.init(it)
        OrderCache.getInstance().clear()
        BroadOrderApi.getManager().getOrderHolder().clearStrive()
    }
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * The presenter is not kept: building it with the activity, container and view is all the
     * tests need from it.
     */
    private val view = SerialOrderView(activity, container).also { SerialOrderPresenter(activity, container, it) }
    private val spoken = mutableListOf<String>()
    /**
     * Records the bytes of each TTS request as a string, so tests compare the text that would be
     * spoken.
     */
    private val tts = object : TTServiceProvider.Listener {
        override fun onTtsStart(taskId: Int, ttsData: ByteArray, len: Int) { spoken += String(ttsData) }
        override fun onTtsStop(taskId: Int) = Unit
    }.also { TTService.getInstance().registerListener(it) }

    /** The foreground recovery a second after the start finds no cached order. */
    @Before fun settle() = idle(1000)

    @After fun stop() {
        TTService.getInstance().unregisterListener(tts)
        controller.pause().stop().destroy()
    }

    private fun button(id: Int) = container.findViewById<BroadOrderButton>(id)
    /** Taps a second apart (real time): quicker taps count as a double click. */
    private fun tap(id: Int) = Thread.sleep(1000).also { button(id).performClick() }
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun push(type: PushMessageType, msg: Message) {
        // The message is serialised into the PushMsg payload together with its push type, and the
        // whole envelope is delivered as an app push message.
        val bytes = PushMsg.Builder().type(type.value).payload(ByteString.of(*msg.toByteArray())).build().toByteArray()
        PushClient.getClient().deliver(MsgType.kMsgTypeAppPushMessageReq.value, bytes)
        // Idling runs the handlers the delivery posted, so assertions right after a push see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A new-order push with order type 1, an optional zhipai flag, fixed route names and the text
     * spoken on confirm.
     */
    private fun order(oid: String, zhipai: Boolean = false) = push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq,
        DriverNewOrderComingReq.Builder().oid(oid).order_type(1).zhipai(zhipai).from_name("Airport").to_name("Harbour")
            .confirm_play_txt("Go to Airport").build())

    /**
     * Collects TextView texts depth-first in child order, empty ones included, so positions within
     * the card can be compared.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun dialogTexts() = activity.dialogs().flatMap { texts(it.requireView()) }.filter { it.isNotEmpty() }

    @Test fun speedOrderPushShowsTheCardAndGrabsWhenTheCountdownEnds() {
        val server = startServer("""{"errno":0,"tts":"The order is yours"}""")
        order("o1")
        // The card shows the route, the Refuse button, an empty text, the Grab countdown from 8 s
        // and another empty text.
        assertEquals(listOf("Airport → Harbour", "Refuse", "", "Grab (8s)", ""), texts(container))
        // Eight seconds of looper time run the countdown out, and the card then sends the grab by
        // itself.
        idle(8000)
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.let { it.path == "/dStriveOrder" && "oid=o1" in it.body.readUtf8() })
        awaitMain { OrderCache.getInstance().getOrder("o1") != null }
        // The server's tts is spoken, the order lands in the cache and the broadcast holder is
        // left empty.
        assertEquals(listOf("The order is yours"), spoken)
        assertEquals(null, BroadOrderApi.getManager().getOrderHolder().getOrder())
    }

    /** Only errno 0 wins the order; cancelled, taken and failed grabs show the PK-fail dialog. */
    @Test fun grabAnswersOtherThanSuccessShowThePkFailDialog() {
        val server = startServer()
        listOf("""{"errno":1001,"errmsg":"Cancelled"}""", """{"errno":1002,"errmsg":"Taken"}""", """{"errno":7,"errmsg":"Busy"}""")
            .forEach { server.enqueue(MockResponse().setBody(it)) }
        server.enqueue(MockResponse().setResponseCode(500))
        listOf("o1", "o2", "o3", "o4").forEach { oid ->
            order(oid)
            tap(R.id.btn_confirm)
            // oid.last() - '0' turns o1 to o4 into 1 to 4, the dialog count expected after each
            // failed grab, because each failure adds one dialog.
            awaitMain { activity.dialogs().size == oid.last() - '0' }
        }
        // The first three dialogs show the server's errmsg, all four show the common failure line,
        // and nothing is cached.
        assertEquals(listOf("Cancelled", "Taken", "Busy"), dialogTexts().filter { it in listOf("Cancelled", "Taken", "Busy") })
        assertEquals(4, dialogTexts().count { it == "You did not get this order" })
        assertEquals(null, OrderCache.getInstance().getOrderInfo())
    }

    /** A failed refusal leaves the order open to grab. */
    @Test fun refuseSucceedsWithItsDialogAndFailsWithAToast() {
        // The answers come in order: the first refusal succeeds, the second fails with errno 5,
        // and the grab after it succeeds.
        val server = startServer("""{"errno":0}""", """{"errno":5,"errmsg":"Too late to refuse"}""", """{"errno":0}""")
        order("o1")
        tap(R.id.btn_cancel)
        awaitMain { dialogTexts().contains("Order refused") }
        assertEquals("/dRefuseOrder", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        order("o2")
        tap(R.id.btn_cancel)
        // A failed refusal shows its errmsg as a toast and adds no dialog, so only o1's dialog
        // remains.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Too late to refuse" }
        assertEquals(1, activity.dialogs().size)
        // The o2 card is still active, so Grab succeeds with the third answer.
        tap(R.id.btn_confirm)
        awaitMain { OrderCache.getInstance().getOrder("o2") != null }
    }

    /** A Refuse tap dropped as a double click leaves Grab to the driver. */
    @Test fun aRefuseTapDroppedAsADoubleClickDoesNotBlockTheGrab() {
        val server = startServer("""{"errno":0}""", """{"errno":0}""")
        order("o1")
        tap(R.id.btn_cancel)
        awaitMain { dialogTexts().contains("Order refused") }
        order("o2")
        Thread.sleep(1000).also { DoubleClickUtil.isFastDoubleClick() } // a click accepted now, however long the refusal took,
        Thread.sleep(10).also { button(R.id.btn_cancel).performClick() } // makes this tap a double click
        tap(R.id.btn_confirm)
        awaitMain { OrderCache.getInstance().getOrder("o2") != null }
        // Only two requests arrive, the refusal of o1 and the grab of o2, so the dropped tap sent
        // nothing.
        assertEquals(listOf("/dRefuseOrder", "/dStriveOrder"), List(2) { server.takeRequest(1, TimeUnit.SECONDS)?.path })
    }

    /** A card whose order can no longer be grabbed fails the grab and finishes the refuse at once. */
    @Test fun anOrderGoneFromTheCacheIsNotSentToTheServer() {
        val server = startServer()
        order("o1")
        BroadOrderCacheCleaner.removeCache("o1")
        tap(R.id.btn_confirm)
        assertEquals(listOf("You did not get this order", "I know"), dialogTexts())
        order("o2")
        BroadOrderCacheCleaner.removeCache("o2")
        // Refusing an order that is gone from the cache shows the refused dialog at once.
        tap(R.id.btn_cancel)
        assertTrue(dialogTexts().contains("Order refused"))
        assertEquals(0, server.requestCount)
    }

    @Test fun aPendingGrabLocksThePageAndFurtherTapsAreIgnored() {
        val server = startServer()
        // The grab answer is held back 1.5 s, so the later taps land while it is still pending.
        server.enqueue(MockResponse().setBody("""{"errno":0}""").setBodyDelay(1500, TimeUnit.MILLISECONDS))
        order("o1")
        tap(R.id.btn_confirm)
        // While the grab is pending, the window ignores touches and the activity sits in
        // ActivityHolder.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        assertTrue(ActivityHolder.getInstance().contains(activity))
        // These taps still reach performClick, but they must send nothing more.
        tap(R.id.btn_confirm)
        tap(R.id.btn_cancel)
        awaitMain { OrderCache.getInstance().getOrder("o1") != null }
        assertEquals(1, server.requestCount)
        // Once the answer is handled the lock is lifted: the activity leaves the holder and the
        // window is touchable again.
        assertFalse(ActivityHolder.getInstance().contains(activity))
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test fun assignedOrderConfirmsWithItsWordsAndCancelsThroughADialog() {
        order("z1", zhipai = true)
        // An assigned order shows Cancel order and a 15 s OK countdown instead of Refuse and Grab.
        assertEquals(listOf("Cancel order", "OK (15s)"), listOf(button(R.id.btn_cancel).text, button(R.id.btn_confirm).text).map { it.toString() })
        tap(R.id.btn_confirm)
        // Confirming speaks the push's confirm_play_txt.
        assertEquals(listOf("Go to Airport"), spoken)
        tap(R.id.btn_cancel)
        assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones().single().type())
        assertTrue(dialogTexts().any { "z1" in it })
        assertEquals("I know", button(R.id.btn_confirm).text.toString())
        // 20 s outlasts the 15 s countdown, and nothing more is spoken, so the countdown ending
        // adds no second confirm.
        idle(20000)
        assertEquals(1, spoken.size)
    }

    @Test fun hidingTheCardStopsTheCountdownAndIsTracked() {
        val server = startServer()
        order("o1")
        // Once the card is hidden, 10 s pass, more than the 8 s countdown, with no grab request
        // sent.
        view.onViewHided()
        idle(10000)
        assertEquals(0, server.requestCount)
        val event = OmegaSDK.getEvents().last { it.eventId == "hh_serial_order_event" }
        // The hide is logged as hh_serial_order_event with type 1, the order id and not_paused
        // false.
        assertEquals(listOf(1, "o1", false), listOf(event.attrs["type"], event.attrs["order_id"], event.attrs["not_paused"]))
    }

    @Test fun accessibilityServicesCannotReachTheButtons() {
        // Accessibility is switched on, so the check below holds even while accessibility services
        // are active.
        shadowOf(app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).setEnabled(true)
        order("o1")
        listOf(R.id.btn_cancel, R.id.btn_confirm)
            .forEach { assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, button(it).importantForAccessibility) }
    }

    /** Pushed results for the card's order reach it; one for another order is dropped. */
    @Test fun resultPushesReachTheCard() {
        order("o1")
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder().oid("o1").tts("Yours").build())
        assertNotNull(OrderCache.getInstance().getOrder("o1"))
        assertEquals(listOf("Yours"), spoken)
        order("o2")
        // A cancel push for o9 while o2 is shown leaves no dialog.
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, DriverOrderCancelledReq.Builder().oid("o9").msg("Other").build())
        assertEquals(0, activity.dialogs().size)
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, DriverOrderCancelledReq.Builder().oid("o2").msg("Passenger cancelled").build())
        order("o3")
        push(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq, OspreyOrderStrivedReq.Builder().oid("o3").msg("Taken").build())
        assertEquals(listOf("Passenger cancelled", "Taken"), dialogTexts().filter { it == "Passenger cancelled" || it == "Taken" })
    }
}
