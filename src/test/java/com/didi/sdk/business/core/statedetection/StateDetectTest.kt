/*
 * Tests StateDetectViewModel's detection flow and the state-detect list binders. The first test
 * takes one view model through a failed detection, its timeout, a push carrying strong info, a
 * loading state, the card requests and a driver-feature update. It moves the main looper's clock
 * by hand to fire delayed work. The second test binds order, hot-map and two kinds of strong-block
 * items into a laid-out RecyclerView and checks their texts and where their clicks lead. The
 * file's own serve helper answers a path only when it exactly matches one of the given names, and
 * returns HTTP 500 otherwise.
 */
package com.didi.sdk.business.core.statedetection

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonCyborgOrderViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusForbiddenViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusUnregisterViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.awaitMain
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StateDetectTest {
    /**
     * Every request path the server has seen, in arrival order; the dispatcher writes to it from
     * the server's thread, so the writes are synchronized.
     */
    private val paths = mutableListOf<String>()

    private fun serve(vararg answers: Pair<String, String>) = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(paths) { paths += request.path }
                // Paths are compared whole, so a path with a query string would not match and
                // would get a 500.
                val body = answers.firstOrNull { request.path == "/" + it.first }?.second ?: return MockResponse().setResponseCode(500)
                return MockResponse().setBody(body)
            }
        }
        start()
        System.setProperty(HostConfig.PROPERTY, url("/").toString())
    }

    @Test fun detectionTimesOutOrTakesThePushAndAFailedCardRequestDoesNotCrash() {
        serve("dStateDetect" to """{"errno":1}""", "dGetHotMapRecommend" to """{"errno":0,"data":{"title":"Go north","cards":[]}}""",
            "dUpdateDriverFeature" to """{"errno":0}""")
        val vm = StateDetectViewModel()
        vm.startDetect()
        // errno 1 from dStateDetect is expected to show up as CommonDataBean.Error before any
        // timeout.
        awaitMain { vm.stateDetectCommonData.value != null }
        assertEquals(CommonDataBean.Error, vm.stateDetectCommonData.value)
        // Moving the paused main looper forward by 20 s runs the delayed work, and the data must
        // then read Timeout instead of Error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(CommonDataBean.Timeout, vm.stateDetectCommonData.value)

        vm.startDetect()
        // Two recorded paths mean the second detection's request has reached the server; idle()
        // then runs whatever that request posted to the main thread.
        awaitMain { paths.size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        // A push that is not JSON must not throw.
        vm.handlePush("not json")
        // strong_info and weak_info are JSON arrays encoded as strings inside the push. The first
        // must parse to a single entry titled Account locked, and timestamp 7 must be read as a
        // Long.
        vm.handlePush("""{"driver_state":2,"timestamp":7,"strong_info":"[{\"type\":3,\"title\":\"Account locked\"}]","weak_info":"[]"}""")
        assertEquals("Account locked" to 7L, vm.stateDetectData.value!!.strongInfoList!!.single().title to vm.stateDetectData.value!!.timestamp)
        vm.startLoading()
        // Thirty simulated seconds later the common data must still be Loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(CommonDataBean.Loading, vm.stateDetectCommonData.value)

        vm.successStatus()
        // Only dGetHotMapRecommend is served, so the cyborg order request gets a 500 and
        // cyborgData stays null, while the hot-map title still arrives.
        vm.requestCyborgOrderAndHotMapRecommend(true)
        awaitMain { vm.stateDetectStatus.value != null }
        assertNull(vm.stateDetectStatus.value!!.cyborgData)
        assertEquals("Go north", vm.stateDetectStatus.value!!.hotMapRecommend!!.title)
        // The card requests leave the common data at the Loading value set earlier.
        assertEquals(CommonDataBean.Loading, vm.stateDetectCommonData.value)

        val answers = mutableListOf<Int?>()
        vm.requestUpdateDriverFeature(listOf(StateDetectBean.WeakInfo.DriverFeature("night", 1)), object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) { answers += response?.errno }
            override fun onReceiveError(id: String?, error: BaseNetResponse?) { answers += -1 }
        })
        awaitMain { answers.isNotEmpty() }
        // errno 0 must arrive through onReceiveResponse; the error path would have recorded -1.
        assertEquals(listOf<Int?>(0), answers)
    }

    @Test fun cardsAndStrongBlocksBindAndOpenTheirLinks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navigations = mutableListOf<String>()
        val forbidden = StateDetectBean.StrongInfo(1, "Locked", "Pay %s 50 to unlock", StateDetectBean.ButtonInfo("Pay", "https://pay.example"))
        val unregistered = StateDetectBean.StrongInfo(2, "Not registered", "Register first", null)
        val adapter = MultiTypeAdapter(listOf(
            StateDetectSelectorOrderListResponse.Data("", "Orders waiting", listOf(StateDetectSelectorOrderListResponse.SelectorOrder(""),
                StateDetectSelectorOrderListResponse.SelectorOrder(""))),
            RecommendData("", "Hot nearby", listOf(RecommendData.RecommendCard("Station", 31.2, 121.4, 2))),
            forbidden, unregistered, StateDetectSelectorOrderListResponse.Data("", "One order", listOf(StateDetectSelectorOrderListResponse.SelectorOrder(""))))).apply {
            register(StateDetectSelectorOrderListResponse.Data::class.java, CommonCyborgOrderViewBinder(activity))
            register(RecommendData::class.java, CommonHotMapRecommendViewBinder(activity) { nav, type -> navigations += "${nav?.destination?.name} $type" })
            // StrongInfo maps to two binders. The linker picks the forbidden binder for type 1 and
            // the unregister binder for every other type.
            register(StateDetectBean.StrongInfo::class.java).to(DriverAccountStatusForbiddenViewBinder(activity), DriverAccountStatusUnregisterViewBinder(activity))
                .withClassLinker { _, item -> if (item.type == 1) DriverAccountStatusForbiddenViewBinder::class.java else DriverAccountStatusUnregisterViewBinder::class.java }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out at 1000 by 5000 px must yield all five rows, so children 0 to 4
        // exist and follow the adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        val (cyborg, hotMap, locked, unregister) = (0 until 4).map { list.getChildAt(it) }
        // The nested order lists of rows 0 and 4 must hold 2 entries and 1 entry, one per
        // SelectorOrder.
        assertEquals(listOf(2, 1), listOf(cyborg, list.getChildAt(4)).map { it.findViewById<RecyclerView>(R.id.rv_orders).adapter!!.itemCount })
        cyborg.findViewById<View>(R.id.ll_order_card).performClick()
        assertEquals("peltelindriver://orderselector?tabs=HH_SELECTOR", shadowOf(activity).nextStartedActivity.dataString)
        // A tap on the first recommend card reports its destination name and the card's type 2
        // through the navigation callback.
        hotMap.findViewById<RecyclerView>(R.id.rv_cards).getChildAt(0).performClick()
        assertEquals(listOf("Station 2"), navigations)
        hotMap.performClick()
        assertEquals("peltelindriver://hotmap", shadowOf(activity).nextStartedActivity.dataString)
        // The %s in the subtitle is expected to be filled with ¥, so Pay %s 50 to unlock becomes
        // Pay ¥ 50 to unlock.
        assertEquals("Pay ¥ 50 to unlock", locked.findViewById<TextView>(R.id.tv_sub_title).text)
        locked.findViewById<View>(R.id.btn_strong).performClick()
        assertEquals("https://pay.example", shadowOf(activity).nextStartedActivity.dataString)
        // With a null button, the strong button is set to GONE and the subtitle is shown as given.
        assertEquals("Register first" to View.GONE,
            unregister.findViewById<TextView>(R.id.tv_sub_title).text to unregister.findViewById<View>(R.id.btn_strong).visibility)
    }
}
