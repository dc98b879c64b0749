/*
 * Checks the withholding-sign service against a local server and the sign tracker against recorded
 * events. The four service calls run one at a time, and each waits until its callback has answered
 * before its request is read, so requests and answers pair up in order. The server's answers are
 * queued in that same order, so the two status answers, 1 and -5, go to the poll and the info
 * query.
 */
package com.didi.payment.sign

import com.didi.payment.sign.sdk.open.codes.SignResultCodes
import com.didi.payment.sign.sdk.server.SignServiceImpl
import com.didi.payment.sign.sdk.server.bean.SignCancelResult
import com.didi.payment.sign.sdk.server.bean.SignResult
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didi.payment.sign.tracking.SignTracker
import com.didi.payment.sign.tracking.TrackKeys
import com.didi.sdk.business.api.DriverInfoHolder
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SignTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects results and failures in callback order; the waits below count on its size.
     */
    private val answers = mutableListOf<Any>()

    /**
     * Files whatever the service hands back, so a failed call shows up as an IOException in the
     * list.
     */
    private fun <T : Any> callback() = object : RpcService.Callback<T> {
        override fun onSuccess(result: T) { answers += result }
        override fun onFailure(e: IOException) { answers += e }
    }

    @Test fun signCallsPostTheirParamsAndHandOnTheServersAnswer() {
        LoginApi.getInstance().login("p7", "139", "tk7")
        val server = startServer("""{"errno":0}""", """{"errno":0,"status":1}""", """{"errno":0}""", """{"errno":0,"status":-5}""")
        val service = SignServiceImpl(app)
        val calls = listOf<() -> Unit>(
            { service.sign(SignResultCodes.payBindCode, 1, "wxapp", "", null, callback<SignResult>()) },
            { service.pollSignStatus(SignResultCodes.alipayBindCode, 3, 2, callback<SignStatus>()) },
            { service.cancelSign(SignResultCodes.wechatBindCode, 0, callback<SignCancelResult>()) },
            { service.querySignInfo(callback<SignStatus>()) })
        val bodies = calls.mapIndexed { i, call ->
            call()
            // Waits for the answer to call i, so the next call starts only after this one is done.
            awaitMain { answers.size > i }
            val request = server.takeRequest()
            assertEquals("tk7", request.getHeader("token"))
            request.path to JSONObject(request.body.readUtf8())
        }
        val (sign, poll, cancel, query) = bodies
        assertEquals("/web_wallet/passenger/withholdSign", sign.first)
        // The pay code sends channel 194; the empty return url and null callback params are
        // expected to be left out of the body.
        assertEquals(listOf(1, 194, "wxapp", 1), listOf("bind_type", "channel_id", "sign_channel_appid", "sign_scene").map { sign.second[it] })
        assertFalse(sign.second.has("return_url") || sign.second.has("callback_params"))
        assertEquals("/web_wallet/passenger/withholdPollingQuery", poll.first)
        // The alipay code sends channel 134, with the polling count 3 and action type 2 as given.
        assertEquals(listOf(134, 3, 2), listOf("channel_id", "polling_times", "action_type").map { poll.second[it] })
        assertEquals("/web_wallet/passenger/withholdCancel", cancel.first)
        // Cancel is expected to send neither an action type nor a sign scene.
        assertFalse(cancel.second.has("action_type") || cancel.second.has("sign_scene"))
        assertEquals("/web_wallet/passenger/withholdSignInfo", query.first)
        // The info query has no channel but carries the device id.
        assertFalse(query.second.has("channel_id"))
        assertTrue(query.second.has("device_id"))
        // Only the poll and info answers are statuses, and their values 1 and -5 arrive in that
        // order.
        assertEquals(listOf(1, -5), answers.filterIsInstance<SignStatus>().map { it.status })
    }

    @Test fun trackerAddsTheUserAndFilesErrorsByChannel() {
        LoginApi.getInstance().login("p7", "139", "tk7")
        DriverInfoHolder.getInstance().city = "21"
        SignTracker.track(app, TrackKeys.EventKeys.signChannelClick)
        listOf(SignResultCodes.payBindCode, SignResultCodes.wechatBindCode, SignResultCodes.alipayBindCode, 999)
            .forEach { SignTracker.trackError(it, "failed $it") }
        // The last four events are the click and one error for each of the three known codes; code
        // 999 is expected to add none.
        val events = OmegaSDK.getEvents().takeLast(4)
        // The tracker adds the logged-in passenger id and the stored city to the event.
        assertEquals(mapOf("passenger_id" to "p7", "city_id" to "21"), events[0].attrs)
        assertEquals(listOf(TrackKeys.EventKeys.payBindError, TrackKeys.EventKeys.wechatBindError, TrackKeys.EventKeys.alipayBindError),
            events.drop(1).map { it.eventId })
        // The error text goes in under errMsg.
        assertEquals(mapOf("errMsg" to "failed 194"), events[1].attrs)
    }

    @Test fun onlyTheDeclaredResultCodesAreKnown() {
        // Only the declared codes count as known; zero, negative and ordinary status numbers do
        // not.
        assertTrue(listOf(133, 134, 183, 194, 408).all { SignResultCodes.isKnownCode(it) })
        assertFalse(listOf(0, -1, 200).any { SignResultCodes.isKnownCode(it) })
    }
}
