/*
 * Exercises serving-stage helpers one at a time under Robolectric: push handlers, the drunk-report
 * requests, the end-charge delay monitor, toggle-driven retry and recovery settings, and the
 * passenger card's page lifecycle. Toggles are set with Apollo.putToggle. Where a class listens
 * for toggle changes, ToggleListenerRegistry.refresh delivers them before any assertion.
 * Server-backed tests use serve with answers per path and read the recorded requests in the order
 * they arrived. Results that come off the main thread are awaited with awaitMain, and timers are
 * driven through the shared main-looper shadow.
 */
package com.peltelin.driver.order_serving.serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.api.serving.order.ServingConstants.Intents.ExtraKeys
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushClient
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreeView
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.order_serving.serving.util.ServingRecoverControlApollo
import com.peltelin.driver.order_serving.serving.util.ServingRecoverRecord
import com.peltelin.driver.order_serving.serving.util.ServingRecoverTimer
import com.peltelin.driver.order_serving.tripend.serve
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Counts each broadcast of the action on the app's channel, with its behavior extra. */
private fun hear(action: String) = mutableListOf<Int>().also { heard ->
    BroadcastUtil.registerReceiver(object : BroadcastReceiver() {
        // getIntExtra falls back to 0, so a broadcast without the extra is still counted, recorded
        // as 0.
        override fun onReceive(context: Context, intent: Intent) { heard += intent.getIntExtra("behavior", 0) }
    }, action)
}

@RunWith(RobolectricTestRunner::class)
class ServingTest {
    private val app = DriverApp.getInstance()
    /**
     * Shared shadow of the paused main looper; idleFor advances its clock so delayed tasks fire on
     * cue.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test fun servingPushesUpdateTheRecordInfoAndTrackNoLocation() {
        PushInitHelper.init(app)
        OrderCache.getInstance().saveStriveOrder(null, "o1")
        // A literal null body goes first, and the valid push after it must still take effect,
        // which shows the bad body did not stop the handler.
        PushClient.getClient().deliver(991004, "null".toByteArray())
        PushClient.getClient().deliver(991004, """{"oid":"o1","record_info":{"flag":1}}""".toByteArray())
        awaitMain { OrderCache.getInstance().getOrder("o1")!!.needRecording() }
        // Events logged before this point are skipped later by dropping the first since entries.
        val since = OmegaSDK.getEvents().size
        PushClient.getClient().deliver(991005, "null".toByteArray())
        PushClient.getClient().deliver(991005, """{"oid":"o1","order_status":4}""".toByteArray())
        awaitMain { OmegaSDK.getEvents().size > since }
        // Exactly one of the new events carries the no-location id, with the pushed oid and status
        // as attributes.
        val event = OmegaSDK.getEvents().drop(since).single { it.eventId == "hh_tech_serving_no_location_push_resp_ck" }
        assertEquals("o1", event.attrs["oid"])
        assertEquals(4, event.attrs["order_status"])
    }

    @Test fun drunkReportGetsTheQuestionAndReportsTheAnswer() {
        val server = serve("/dGetDrunkReportInfo" to """{"errno":0,"data":{"question_id":"q1"}}""",
            "/dDrunkReport" to """{"errno":0,"data":{"text":"Thanks"}}""")
        var question: DrunkReportInfo.Data? = null
        DrunkReportHelper.requestWhenWaitPassenger("o1", object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfo(questionDetail: DrunkReportInfo.Data) { question = questionDetail }
            override fun onGetReportInfoFailed() {}
        })
        awaitMain { question != null }
        assertEquals("q1", question!!.questionId)

        val succeeded = hear(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        var failed = 0
        val callback = object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportFailed() { failed++ }
        }
        DrunkReportHelper.report("o1", "q1", "2", callback)
        awaitMain { succeeded.size == 1 }
        // The first recorded request is the question fetch, so the second one carries the report
        // form with question q1 and answer type 2.
        server.takeRequest()
        assertTrue(server.takeRequest().body.readUtf8().contains("question_id=q1&answer_type=2"))
        // An empty question id fails at once, before any request: the failure count is checked
        // without waiting, and the server still holds only two requests.
        DrunkReportHelper.report("o1", "", "2", callback)
        assertEquals(1, failed)
        assertEquals(2, server.requestCount)
    }

    @Test fun drunkReportFailsOnAnErrnoOrNoData() {
        // errno 0 with no data fails the question fetch, and a non-zero errno fails the report
        // even though data is present; both failures must arrive.
        serve("/dGetDrunkReportInfo" to """{"errno":0}""", "/dDrunkReport" to """{"errno":3,"data":{"text":"x"}}""")
        var failed = 0
        DrunkReportHelper.requestWhenWaitPassenger("o1", object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfo(questionDetail: DrunkReportInfo.Data) {}
            override fun onGetReportInfoFailed() { failed++ }
        })
        DrunkReportHelper.report("o1", "q1", "2", object : DrunkReportHelper.ReportCallback {
            override fun onReportSucceed(resultData: com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult.Data) {}
            override fun onReportFailed() { failed++ }
        })
        awaitMain { failed == 2 }
    }

    @Test fun endChargeMonitorChecksItsGatesThenReportsStayAndLeaveUntilTheStatusChanges() {
        val order = NOrderInfo().apply { mOrderId = "e1"; mToLat = 30.0; mToLng = 120.0 }
        // Without the policy toggle no monitor is made.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 10))
        // distance_a 300, distance_b 100 and stay_x 1 set the gates that the next calls probe.
        Apollo.putToggle("hh_driver_going_endcharge_policy", true, mapOf("distance_a" to 300, "distance_b" to 100, "stay_x" to 1))
        // A bare order without the destination set above is refused.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(NOrderInfo(), 10))
        // A second argument of 301, one over distance_a, is refused, while 10 passes below.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 301))
        // 0.01° of latitude puts the driver about 1.1 km from the destination, beyond both
        // distances, so no monitor is made.
        LocationInfo.getInstance().update(1, 30.01, 120.0)
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 10))
        // 0.0003° is about 33 m, inside both distances, and the monitor is created; asking again
        // for the same order then returns null.
        LocationInfo.getInstance().update(1, 30.0003, 120.0)
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 10)!!
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 10))

        val behaviors = hear(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
        monitor.start()
        // Two seconds of looper time outlast stay_x, and the first broadcast carries behavior 1;
        // moving back out to 1.1 km sends behavior 2.
        main.idleFor(Duration.ofSeconds(2))
        awaitMain { behaviors.isNotEmpty() }
        LocationInfo.getInstance().update(1, 30.01, 120.0)
        awaitMain { behaviors.size == 2 }
        assertEquals(listOf(1, 2), behaviors)

        // Sends the app's order-status broadcast for e1 with the given state, limited to the app's
        // own package.
        fun statusChanged(state: Int) = app.sendBroadcast(Intent("action_order_status_changed").setPackage(app.packageName)
            .putExtra(ExtraKeys.EXTRA_ORDER_ID, "e1").putExtra(ExtraKeys.EXTRA_ORDER_STATE, state))
        // The monitor is itself the registered receiver, so its presence in the shadow's list
        // shows whether it still listens.
        fun monitoring() = shadowOf(app).registeredReceivers.any { it.broadcastReceiver === monitor }
        // State 4 leaves it listening, and state 5 unregisters it.
        statusChanged(4)
        main.idle()
        assertTrue(monitoring())
        statusChanged(5)
        main.idle()
        assertFalse(monitoring())
    }

    @Test fun retryCountIsTheTogglesWhileAllowed() {
        Apollo.putToggle("hh_retry", true, mapOf("times" to 2))
        // The limit comes from the toggle's times parameter, and hh_retry allows 2.
        val retries = ReqRetryManager("hh_retry", "times")
        // This one is created before its toggle exists; the refresh below delivers a toggle with
        // no times value, so a default limit applies.
        val defaults = ReqRetryManager("hh_retry_default", "times")
        Apollo.putToggle("hh_retry_default", true, emptyMap<String, Any>())
        ToggleListenerRegistry.getInstance().refresh()
        // Two retries use up the limit of 2, and retryFinish resets the count.
        repeat(2) { assertTrue(retries.needRetry()); retries.retry() }
        assertFalse(retries.needRetry())
        retries.retryFinish()
        assertTrue(retries.needRetry())
        // Five retries exhaust whatever default the empty toggle leaves.
        repeat(5) { defaults.retry() }
        assertFalse(defaults.needRetry())
        // With the toggle switched off, needRetry stays false even after a reset.
        Apollo.putToggle("hh_retry", false, emptyMap<String, Any>())
        ToggleListenerRegistry.getInstance().refresh()
        retries.retryFinish()
        assertFalse(retries.needRetry())
    }

    @Test fun servingRecoverSwitchIsStoredAndTheTimerStampsEvery10sAtLeast() {
        // Before any toggle the switch reads false.
        assertFalse(ServingRecoverControlApollo.getServingRecoverControl())
        Apollo.putToggle("hhdriver_serving_recover_order_report_switch", true, mapOf("duration" to 30))
        ToggleListenerRegistry.getInstance().refresh()
        // The refresh writes the switch and the duration into the serving_recover_switch storage,
        // where they are read back by key.
        val storage = StorageServiceFactory.get().getStorage("serving_recover_switch")
        assertTrue(storage.getBoolean("SERVING_RECOVER_SWITCH", false))
        assertEquals(30, storage.getInt("SERVING_RECOVER_DURATION", 0))

        // The timer stamps ServingRecoverRecord on its first run. After the stamp is zeroed, the
        // next one waits the full 10 s: there is none at 9 s and one at 10 s.
        ServingRecoverTimer.startTimer()
        main.idle()
        assertNotNull(ServingRecoverRecord.timestamp.takeIf { it > 0 })
        ServingRecoverRecord.timestamp = 0
        main.idleFor(Duration.ofSeconds(9))
        assertEquals(0, ServingRecoverRecord.timestamp)
        main.idleFor(Duration.ofSeconds(1))
        assertTrue(ServingRecoverRecord.timestamp > 0)
        // After clear, 20 s pass without a stamp, so no run is left scheduled.
        ServingRecoverTimer.clear()
        main.idleFor(Duration.ofSeconds(20))
        assertEquals(0, ServingRecoverRecord.timestamp)
    }

    @Test fun passengerCardFansThePageLifecycleOutToItsBlocks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The presenter gets its own view first and then five block views; the voice view is made
        // the activity's content.
        val card = PassengerCardTopPresenter(activity)
        card.setView(PassengerCardTopViewLayout(activity))
        val voice = VoiceAssistantView(activity).also { activity.setContentView(it) }
        card.setAllPresenterByView(RecommendPsgView(activity), SubPassengerInfoView(activity), FlowFreeView(activity), voice,
            ArriveStopoverPointView(activity))
        // Creating the page sets the voice block's default text, and resuming it logs exactly one
        // new event, hh_voice_assistant_card_sw.
        card.onCreatePage()
        assertEquals(activity.getString(R.string.voice_assistant_default), voice.text.toString())
        val since = OmegaSDK.getEvents().size
        card.onResumePage()
        assertEquals("hh_voice_assistant_card_sw", OmegaSDK.getEvents().drop(since).single().eventId)
        card.onDestroyPage()
    }
}
