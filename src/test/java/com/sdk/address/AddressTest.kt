/*
 * Robolectric tests of the address module's helpers, each against an activity built through setup
 * for that test instance. Every test place comes from the poi helper, and tracking checks read
 * what OmegaSDK recorded. Timed behaviour runs on the paused main looper, so posted and delayed
 * work happens only when a test idles it for a given duration.
 */
package com.sdk.address

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.address.address.confirm.departure.CountDownTimerListener
import com.sdk.address.address.confirm.departure.DepartureCountDownTimer
import com.sdk.address.address.confirm.destination.card.DestinationGuideRecyclerAdapter
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.address.report.EnterVisibleHelper
import com.sdk.address.report.FunctionClickListener
import com.sdk.address.util.ExecutorHolder
import com.sdk.address.util.ImageResizeUtil
import com.sdk.address.util.PoiSelectorTrack
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()

    /**
     * Every place gets the same coordinates, an address of its name plus St and source tag sug; a
     * given tag becomes its only poi tag, otherwise poi_tag stays null.
     */
    private fun poi(name: String, tag: String? = null) = RpcPoi().apply {
        base_info = RpcPoiBaseInfo().apply {
            displayname = name; address = "$name St"; lat = 39.9; lng = 116.4; srctag = "sug"
            poi_tag = tag?.let { listOf(RpcPoiBaseInfo.Tag().apply { this.name = it }) }
        }
    }

    @Test fun executorsRunTasksInTheBackground() {
        val order = mutableListOf<Int>()
        val done = CountDownLatch(3)
        (1..2).forEach { n -> ExecutorHolder.executeSingle { synchronized(order) { order += n }; done.countDown() } }
        ExecutorHolder.executeCached { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The single executor keeps submission order, so 1 comes before 2; the cached task only
        // counts down and its order is not checked.
        assertEquals(listOf(1, 2), order)
    }

    @Test fun poiSelectorTrackingSendsTheEventsWithThePoi() {
        val param = PoiSelectParam<Any, Any>().apply { callerId = "driver" }
        val before = OmegaSDK.getEvents().size
        // With a null param nothing is recorded: the first event read below carries caller_id
        // driver, so it comes from the next call.
        PoiSelectorTrack.trackPickupConfirmSubmit(null, poi("A"), null, "drag", "none")
        PoiSelectorTrack.trackPickupConfirmSubmit(param, poi("A"), RpcPoi(), "drag", "none")
        PoiSelectorTrack.trackSuggestClick(param, 1, 0, 5L, null, poi("B", "Metro"))
        val (submit, suggest) = OmegaSDK.getEvents().drop(before).map { it.attrs }
        // The pickup source tag is sug from the helper, and a dropoff RpcPoi without base info
        // leaves to_addr out of the event.
        assertEquals(listOf("driver", "A", "sug", false), listOf(submit["caller_id"], submit["from_addr"], submit["choose_f_srctag"], "to_addr" in submit))
        // A null query is sent as an empty string, and tag_name is the poi's first tag name, Metro
        // here.
        assertEquals(listOf("", "Metro", false), listOf(suggest["query"], suggest["tag_name"], "is_dropoff_confirm" in suggest))
    }

    @Test fun imageResizeUrlAndClickListener() {
        // The resize rule is appended as an x-s3-process query: fixed mode, then width 100 and
        // height 50.
        assertEquals("https://img.example/a.png?x-s3-process=image/resize,m_fixed,w_100,h_50",
            ImageResizeUtil.buildResizedUrl("https://img.example/a.png", 100, 50))
        var clicked: View? = null
        val view = View(activity).apply { setOnClickListener(FunctionClickListener { clicked = it }) }
        view.performClick()
        assertSame(view, clicked)
    }

    @Test fun visibilityIsReportedOnceItHeldForAWhile() {
        val view = View(activity)
        val seen = mutableListOf<Boolean>()
        EnterVisibleHelper(view).setOnVisibleChargedListener(object : EnterVisibleHelper.IVisibleChargedListener {
            override fun onVisibleCharged(visible: Boolean) { seen += visible }
        })
        activity.setContentView(view)
        val looper = shadowOf(Looper.getMainLooper())
        controller.windowFocusChanged(true)
        // 300 ms after focus the visible state is not yet reported; by 700 ms it has been, so it
        // must hold for some time between the two.
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(listOf<Boolean>(), seen)
        looper.idleFor(Duration.ofMillis(400))
        view.visibility = View.GONE
        looper.idleFor(Duration.ofMillis(700))
        // Hiding the view reports false once the next 700 ms pass, giving exactly one true and one
        // false.
        assertEquals(listOf(true, false), seen)
    }

    @Test fun commuteExplainCardGoesIntoItsParent() {
        val parent = LinearLayout(activity)
        // An object with no overrides compiles only if every member of ICommuteActivity has a
        // default body.
        InfoGatheringExplainContainer(object : ICommuteItemContract.ICommuteActivity {})
            .onCreateView(LayoutInflater.from(activity), parent, AddressParam<Any, Any>())
        assertEquals(activity.getString(R.string.commute_info_gathering_explain), (parent.getChildAt(0) as TextView).text)
    }

    @Test fun departureCountdownRunsOnce() {
        val calls = mutableListOf<String>()
        val timer = DepartureCountDownTimer().apply {
            mCountDownTimerListener = object : CountDownTimerListener {
                override fun onStart(resetButtonText: String) { calls += "start $resetButtonText" }
                override fun onFinish() { calls += "finish" }
                override fun onStop() { calls += "stop" }
            }
        }
        timer.start("Reset")
        // Five seconds let the countdown finish, so finish follows start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // A second start after the countdown has finished gives no start callback, while stop
        // still reports stop.
        timer.start("Again")
        timer.stop()
        assertEquals(listOf("start Reset", "finish", "stop"), calls)
    }

    @Test fun destinationGuideListSelectsTheClickedRow() {
        val rows = arrayListOf(PoiAddress(poi("A")), PoiAddress(poi("B")))
        val adapter = DestinationGuideRecyclerAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val heights = listOf(DestinationGuideRecyclerAdapter.HEAD_HOLDER_TYPE, DestinationGuideRecyclerAdapter.ITEM_HOLDER_TYPE)
            .map { adapter.calculateItemHeight(list, it) }
        // Measured before the list has an adapter, the head row and an item row get different
        // heights.
        assertNotEquals("the head is measured from a head view", heights[1], heights[0])

        var clicked: RpcPoi? = null
        adapter.setData(poi("Airport"), rows)
        adapter.setOnItemClickListener(object : DestinationGuideRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(address: RpcPoi?) { clicked = address }
        })
        list.adapter = adapter
        activity.setContentView(list)
        // Idling lets the list lay out: child 0 is the head with the Airport name, then one child
        // per row, so child 2 is row B.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Airport", (list.getChildAt(0) as TextView).text)
        list.getChildAt(2).performClick()
        assertSame(rows[1].poi, clicked)
        // Positions count rows without the head: 0 selects row A, and 5, past the end, leaves that
        // selection as it is.
        adapter.setSelectedByPosition(0)
        adapter.setSelectedByPosition(5)
        assertEquals(listOf(true, false), rows.map { it.isSelected })
    }
}
