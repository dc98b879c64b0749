/*
 * Drives the carpool route-plan request, its 30-second timeout and the wait-passenger state's
 * broadcast under Robolectric against local mock servers. The tests check what reaches the
 * listener, RoutePlanUtil's stored list, which dialogs appear and how many requests were sent. The
 * main looper is paused, so each step idles it or waits with awaitMain before asserting. idleFor
 * also advances the looper's clock, which lets the timer tests land on exact milliseconds.
 */
package com.peltelin.driver.order_serving.carpool

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.view.buttons
import com.didi.sdk.business.view.dialogs
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.R
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.routeplan.RoutePlanUtil
import com.peltelin.driver.order_serving.carpool.routeplan.TimeOutUtil
import com.peltelin.driver.order_serving.carpool.statecontroller.SeatWaitPassengerState
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.tripend.serve
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class CarpoolTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Builds an errno-0 route-plan answer listing the oids in order; plan("o2", "o1") gives
     * route_list [{"oid":"o2"},{"oid":"o1"}], and its first oid is compared with the cached order.
     */
    private fun plan(vararg oids: String) = """{"errno":0,"data":{"route_list":[${oids.joinToString(",") { """{"oid":"$it"}""" }}]}}"""

    /**
     * True while a LoadingDialog fragment is attached, so a false result after an answer shows the
     * loading dialog was dismissed.
     */
    private fun loading() = activity.supportFragmentManager.fragments.any { it is DialogManager.LoadingDialog }

    @Test fun routePlanIsStoredWhenItsFirstOrderIsCachedAndRetriedOtherwise() {
        OrderCache.getInstance().clear()
        // o1 is the only cached order, so a plan starting with o2 is refused and one starting with
        // o1 is accepted.
        OrderCache.getInstance().saveStriveOrder(null, "o1")
        var got: List<NRoutePlanData>? = null
        val listener = object : RoutePlanUtil.RoutePlanListener {
            override fun success(routeList: List<NRoutePlanData>?) { got = routeList }
        }
        var server = serve("/dQueryRoutePlanning" to plan("o2", "o1"))
        RoutePlanUtil().getRoutePlan(activity, "t1", listener)
        awaitMain { activity.dialogs().isNotEmpty() }
        // The refused plan leaves exactly one dialog, which cannot be cancelled and whose only
        // button is the retry.
        val retry = activity.dialogs().single()
        assertFalse(retry.isCancelable)
        assertEquals(activity.getString(R.string.retry), retry.buttons().single().text.toString())
        assertNull(got)
        assertFalse(loading())
        // The travel id may come in the query or in the form body, so both are searched.
        assertTrue(server.takeRequest().run { "travel_id=t1" in path + body.readUtf8() })

        // The retry goes to a fresh server whose plan now starts with the cached order.
        server = serve("/dQueryRoutePlanning" to plan("o1", "o2"))
        retry.buttons().single().performClick()
        awaitMain { got != null }
        assertEquals(listOf("o1", "o2"), got!!.map { it.oid })
        assertSame(got, RoutePlanUtil.getRouteList())
        assertFalse(loading())

        // An empty travel id sends nothing: the count of 1 on the second server is the retry
        // request alone.
        RoutePlanUtil().getRoutePlan(activity, "", listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading())
        assertEquals(1, server.requestCount)
    }

    @Test fun anAnswerAfterTheLongTimeoutIsDropped() {
        OrderCache.getInstance().saveStriveOrder(null, "o1")
        val answer = CountDownLatch(1)
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Every answer blocks on the latch, so the reply is held back until the test
                // releases it after the timeout has fired.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(plan("o1")).also { answer.await() }
            }
            start()
            System.setProperty(HostConfig.PROPERTY, url("/").toString())
        }
        var got: List<NRoutePlanData>? = null
        RoutePlanUtil().getRoutePlan(activity, "t1", object : RoutePlanUtil.RoutePlanListener {
            override fun success(routeList: List<NRoutePlanData>?) { got = routeList }
        })
        // Thirty seconds of looper time fire the long timeout while the reply is still held, which
        // gives the single dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(1, activity.dialogs().size)
        answer.countDown()
        server.takeRequest()
        // The real-time sleep lets the released reply arrive on its network thread before the
        // looper is idled again; the late plan must reach no listener and add no dialog.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(got)
        assertEquals(1, activity.dialogs().size)
    }

    @Test fun longTimeoutAnswersTheErrorAfter30sUnlessStopped() {
        val errors = mutableListOf<BaseNetResponse?>()
        val callback = object : NetRequestCallback<Any?> {
            override fun onReceiveResponse(id: String?, response: Any?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { errors += response }
        }
        val timeOut = TimeOutUtil()
        timeOut.startTimer(callback)
        // 29,999 ms is one short of the limit, so there is no error yet; one more millisecond
        // reaches 30,000 and fires exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29_999))
        assertTrue(errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        // The timeout reaches onReceiveError as errno 9000 with the network-timeout string, and
        // getLongTimeOut then reads true.
        assertEquals(9000, errors.single()!!.errno)
        assertEquals(activity.getString(R.string.driver_sdk_network_timeout_error), errors.single()!!.errmsg)
        assertTrue(timeOut.getLongTimeOut())

        // A timer stopped right after starting adds nothing even after 31 s, so the list keeps its
        // single error.
        TimeOutUtil().run { startTimer(callback); stopTimer() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(1, errors.size)
    }

    @Test fun waitPassengerStateAsksForTheRoutePlanAfterTheChargeResponse() {
        var asked = 0
        BroadcastUtil.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { asked++ }
        }, "action_route_plan_query")
        // The whole enter, charge-response and exit cycle with null arguments must send the
        // route-plan query broadcast exactly once.
        SeatWaitPassengerState().run { enter(null); handleChargeResponse(null, null); exit() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, asked)
    }
}
