/*
 * Robolectric tests for the trip-end order cards. Each test fills a TripEndOrderView in a bare
 * FragmentActivity with TripEndOrderInfo fixtures, taps its views, and checks the text, the
 * started intents, dialogs, toasts and the recorded analytics events. The config and ban calls go
 * to a MockWebServer that serve starts, and awaitMain waits on the main thread until their results
 * land. The double-click guard is static and shared by every card, so nextTap clears it before any
 * tap that must count. A test that checks events first notes how many exist, so it compares only
 * the events its own taps added.
 */
package com.peltelin.driver.order_serving.tripend

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.IMServiceManager
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.view.buttons
import com.didi.sdk.business.view.dialogs
import com.didi.sdk.foundation.im.IMControlInfo
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.ProtocolUrls
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.carpool.model.PriceInfo
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.order_serving.tripend.view.TripEndOrderView
import com.peltelin.driver.util.DensityUtil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A server the app's host setting points at, answering each path with its body (500 for others). */
fun serve(vararg routes: Pair<String, String>): MockWebServer = MockWebServer().apply {
    // The query string is cut off before the lookup, so "/dBanPassenger?x=1" still matches
    // "/dBanPassenger". Any path without a route gets 500, so serve() with no routes fails every
    // request.
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = routes.toMap()[request.path?.substringBefore('?')]
            ?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
    }
    start()
    // A system property is JVM-wide, so the most recent serve call decides where all later
    // requests in the process go.
    System.setProperty(HostConfig.PROPERTY, url("/").toString())
}

/** Lets the next tap through the double-click guard. */
fun nextTap() = DoubleClickUtil::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0) }

@RunWith(RobolectricTestRunner::class)
class TripEndOrderTest {
    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own activity and
     * starts with no dialogs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The ban fixture has isShow = 1, which makes the ban button appear; its confirm and cancel
     * texts become the dialog's two buttons, in that order.
     */
    private val ban = TripEndOrderInfo.BanInfo(isShow = 1, dialogTitle = "Block?", confirmText = "Block", cancelText = "Keep")

    /**
     * The oid is put into the nickname so that cards can be told apart by text. The braces in the
     * price string are expected to be gone on screen: "{26.5} yuan" shows as "26.5 yuan".
     */
    private fun order(oid: String, banInfo: TripEndOrderInfo.BanInfo? = null) = TripEndOrderInfo(oid, 5, "http://img/a.png", "Ann $oid",
        "Home", "Work", "Shop", PriceInfo("{26.5} yuan"), IMControlInfo(1, 3), listOf(TagInfo("quiet")), banInfo)

    /**
     * Each call builds a new view and passes page type "trip_end", the given link and travel id
     * "t1". It returns the cards in the order of the list.
     */
    private fun cards(vararg orders: TripEndOrderInfo, link: String? = null) = TripEndOrderView(activity).run {
        initTripEndOrderView(orders.toList(), "trip_end", link, "t1")
        findViewById<LinearLayout>(R.id.trip_end_order_layout).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * nextStartedActivity consumes the intent it returns. A tap that starts nothing therefore
     * yields null rather than an earlier intent.
     */
    private fun tapContactUs(card: View): Intent? {
        nextTap()
        card.findViewById<View>(R.id.tv_contact_us).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Dropping the first since events leaves only those added after the count was taken; the
     * prefix then selects one feature's events.
     */
    private fun events(since: Int, prefix: String) = OmegaSDK.getEvents().drop(since).filter { it.eventId.startsWith(prefix) }

    /**
     * A second view, unrelated to the cards checked next, is kept for the end of the test, which
     * reuses one view for two lists in a row.
     */
    @Test fun cardsShowEachOrderAndOpenChatAndContact() {
        val view = TripEndOrderView(activity)
        val (first, second) = cards(order("o1"), order("o2"), link = "tel:400")
        // Only the second card's bottom margin is checked: 10 dp converted to pixels.
        assertEquals(DensityUtil.dp2px(10f), (second.layoutParams as LinearLayout.LayoutParams).bottomMargin)
        assertEquals(listOf("Ann o1", "Home", "Work", "Shop", "26.5 yuan", "3"),
            listOf(R.id.tv_nickname, R.id.txt_from, R.id.txt_to, R.id.txt_stopover, R.id.trip_end_order_price_tv, R.id.view_num_im).map { first.text(it) })
        assertEquals("quiet", (first.findViewById<ViewGroup>(R.id.trip_end_tfl_tag_flow_layout).getChildAt(0) as TextView).text.toString())
        // Without banInfo, the ban button is hidden.
        assertEquals(View.GONE, first.findViewById<View>(R.id.tv_ban_detail).visibility)

        val since = OmegaSDK.getEvents().size
        first.findViewById<View>(R.id.layout_call_im).performClick()
        assertEquals("o1", (IMServiceManager.getInstance().currentChat as TripEndOrderInfo).oid)
        val expected = mapOf("page_type" to "trip_end", "order_id" to "o1", "travel_id" to "t1", "order_status" to 5)
        // single() requires exactly one chat-click event. filterKeys compares only these four
        // attributes and ignores any others the event carries.
        assertEquals(expected, events(since, "hh_trip_end_im_ck").single().attrs.filterKeys { it in expected })

        assertEquals("tel:400", tapContactUs(first)!!.dataString)
        second.findViewById<View>(R.id.tv_contact_us).performClick()
        // No nextTap is called before this tap, so it lands inside the guard window of the first
        // tap. It is dropped even though it is on a different card.
        assertNull("a second tap at once is dropped", shadowOf(activity).nextStartedActivity)

        view.initTripEndOrderView(listOf(order("o3")), "trip_end", null, null)
        view.initTripEndOrderView(emptyList(), "trip_end", null, null)
        // An empty list leaves zero cards rather than keeping the previous ones.
        assertEquals(0, view.findViewById<LinearLayout>(R.id.trip_end_order_layout).childCount)
    }

    /**
     * A second list replaces the earlier cards rather than adding to them. Two cards followed by
     * one leaves only "Ann o3".
     */
    @Test fun aSecondListReplacesTheCards() {
        val view = TripEndOrderView(activity)
        view.initTripEndOrderView(listOf(order("o1"), order("o2")), "trip_end", null, null)
        view.initTripEndOrderView(listOf(order("o3")), "trip_end", null, null)
        val layout = view.findViewById<LinearLayout>(R.id.trip_end_order_layout)
        assertEquals(listOf("Ann o3"), (0 until layout.childCount).map { layout.getChildAt(it).text(R.id.tv_nickname) })
    }

    @Test fun chatStaysShutWhenTheOrdersChatCannotOpen() {
        // Apart from the oid and the chat info, this order uses the constructor's defaults.
        val card = cards(TripEndOrderInfo("o9", imControlInfo = IMControlInfo(0, 0))).single()
        card.findViewById<View>(R.id.layout_call_im).performClick()
        // The cast to a nullable type lets the check pass when no chat has been set at all.
        assertNotEquals("o9", (IMServiceManager.getInstance().currentChat as TripEndOrderInfo?)?.oid)
        assertEquals(View.GONE, card.findViewById<View>(R.id.view_num_im).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.trip_end_order_passenger_header_iv).visibility)
        // With these chat values and default fields, the unread count, passenger header and price
        // are all hidden.
        assertEquals(View.GONE, card.findViewById<View>(R.id.trip_end_order_price_tv).visibility)
    }

    /**
     * No link is passed, so the first tap falls back to the customer-service page. Once a
     * refreshed config carries customer_service_link, the same card opens that link instead.
     */
    @Test fun contactUsFallsBackToTheConfiguredLinkThenTheCustomerServicePage() {
        val card = cards(order("o1")).single()
        assertEquals(ProtocolUrls.getCustomerServiceUrl(), tapContactUs(card)!!.dataString)
        serve("/dGetConfig/index" to """{"errno":0,"data":{"customer_service_link":"tel:10086"}}""")
        ConfigServiceProvider.getInstance().refreshConfig(null)
        // The config refresh finishes off the test thread. Polling until the link is non-null
        // keeps the next tap from reading the old config.
        awaitMain { ConfigServiceProvider.getInstance().getConfig().getCustomerServiceLink() != null }
        assertEquals("tel:10086", tapContactUs(card)!!.dataString)
    }

    @Test fun banAsksThenMarksTheCardBanned() {
        val server = serve("/dBanPassenger" to """{"errno":0}""")
        val card = cards(order("o1", ban)).single()
        val button = card.findViewById<TextView>(R.id.tv_ban_detail)
        assertEquals(activity.getString(R.string.hh_main_one_rating_ban_passenger), button.text.toString())
        // While the ban button shows, the contact line is hidden.
        assertEquals(View.GONE, card.findViewById<View>(R.id.contact_line).visibility)

        val since = OmegaSDK.getEvents().size
        nextTap()
        button.performClick()
        val dialog = activity.dialogs().single()
        assertEquals(listOf("Block", "Keep"), dialog.buttons().map { it.text.toString() })
        dialog.buttons()[0].performClick()
        // Confirming sends the ban request asynchronously. A disabled button is the sign that the
        // success result has reached the card.
        awaitMain { !button.isEnabled }
        // The body is form-encoded, so it is split on '&' to find the oid field.
        assertTrue(server.takeRequest().body.readUtf8().split('&').contains("oid=o1"))
        assertEquals(activity.getString(R.string.hh_main_one_rating_has_ban_passenger), button.text.toString())
        assertEquals(activity.getString(R.string.hh_main_one_rating_has_ban_passenger_success), ShadowToast.getTextOfLatestToast())
        // All three events are expected in order: the button click, the dialog shown, then the
        // confirm.
        assertEquals(listOf("hh_trip_end_ban_ck", "hh_trip_end_ban_dialog_sw", "hh_trip_end_ban_confirm_ck"),
            events(since, "hh_trip_end_ban").map { it.eventId })
    }

    /**
     * serve() has no routes, so every ban request gets a 500 and fails.
     */
    @Test fun banCancelSendsNothingAndAnErrorToastsOnlyWhileTheActivityLives() {
        val server = serve()
        val button = cards(order("o1", ban)).single().findViewById<View>(R.id.tv_ban_detail)
        val since = OmegaSDK.getEvents().size
        button.performClick()
        activity.dialogs().single().buttons()[1].performClick()
        assertEquals("hh_trip_end_ban_cancel_ck", events(since, "hh_trip_end_ban").last().eventId)
        // Cancel records its event and sends nothing.
        assertEquals(0, server.requestCount)

        // requestCount adds up across loop passes, so the first pass waits for one request and the
        // second for two. On the second pass the activity finishes before the failed reply
        // arrives.
        for (finish in listOf(false, true)) {
            ShadowToast.reset()
            nextTap()
            button.performClick()
            activity.dialogs().single().buttons()[0].performClick()
            if (finish) activity.finish()
            awaitMain { server.requestCount == if (finish) 2 else 1 }
            // The sleep and idle let any late callback posted to the main looper run before the
            // toast is checked, so a missing toast is not just a slow one.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(if (finish) null else activity.getString(R.string.driver_sdk_local_err_network), ShadowToast.getTextOfLatestToast())
            // The button is enabled again after a failed request, whether or not the activity
            // still lives.
            assertTrue(button.isEnabled)
        }
    }
}
