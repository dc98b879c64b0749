/*
 * Delivers push messages through PushClient.deliver after PushInitHelper has set up the app's push
 * handling, and checks what each message causes. Message type 22 refetches the config from the
 * server. App push requests with a pay payload notify PayServiceProviderImpl listeners and
 * broadcast the payment. One with a p_id is acknowledged to a monitor endpoint. The file also
 * checks that MessageServiceProxy forwards to the loaded service, and checks the PushAppInfo
 * values.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.messaging.MessageServiceProxy
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.order.PayFlags
import com.didi.sdk.business.api.serving.order.ServingConstants.Intents
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.info.PushAppInfo
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    private val app = DriverApp.getInstance()
    private val client = PushClient.getClient()

    /**
     * Runs before every test, so each delivery reaches the handlers that init registers.
     */
    @Before fun start() = PushInitHelper.init(app)

    /**
     * Serializes a type 1 PushMsg; a null p_id or payload leaves that field unset.
     */
    private fun appPush(pid: Long?, payload: ByteArray?) = PushMsg.Builder().p_id(pid).type(1)
        .payload(payload?.let { ByteString.of(*it) }).build().toByteArray()

    /**
     * A push whose payload is a DriverMsgPayReq for the given order id.
     */
    private fun payPush(oid: String) = appPush(null, DriverMsgPayReq.Builder().oid(oid).build().toByteArray())

    @Test fun configPushRefreshesTheConfig() {
        val server = startServer("""{"errno":0,"data":{"customer_service_link":"tel:10086"}}""")
        client.deliver(22, "{}".toByteArray())
        // Waits until the refetched config has been applied.
        awaitMain { ConfigServiceProvider.getInstance().getConfig().getCustomerServiceLink() != null }
        assertEquals("/dGetConfig/index", server.takeRequest().path)
        assertEquals("tel:10086", ConfigServiceProvider.getInstance().getConfig().getCustomerServiceLink())
    }

    @Test fun proxyForwardsToTheLoadedService() {
        val proxy = MessageServiceProxy.getInstance()
        assertTrue(proxy.isReady && proxy.isRunning && proxy.isConnected)
        proxy.pause()
        // pause drops the connection but keeps the proxy running.
        assertFalse(proxy.isConnected)
        proxy.resume()
        // sendBytes returns 1 here, and the message reaches the client as type 5.
        assertEquals(1, proxy.sendBytes(5, byteArrayOf(1)).toInt())
        assertEquals(5, client.sent.last().msgType)
        proxy.stop()
        // stop leaves the proxy neither running nor connected.
        assertFalse(proxy.isRunning || proxy.isConnected)
    }

    @Test fun orderPaidPushTellsThePayListenersOncePerServedOrder() {
        val paid = mutableListOf<String>()
        PayServiceProviderImpl.listeners += PayServiceProviderImpl.PayStatusListener { oid, isPaid, msg -> paid += "$oid $isPaid $msg" }
        // Only o1 is stored as a served order.
        OrderServingService.getInstance().getOrderStore().putOrder("o1", "order")
        listOf("o1", "o1", "", "o2", "o2").forEach { client.deliver(MsgType.kMsgTypeAppPushMessageReq.value, payPush(it)) }
        awaitMain { paid.size == 3 }
        // o1 is reported once though delivered twice, the empty id yields nothing, and o2, which
        // is not stored, is reported on each delivery.
        assertEquals(listOf("o1 true The passenger has paid", "o2 true The passenger has paid", "o2 true The passenger has paid"), paid)
        // The payment broadcast for o1 carries PAY_DONE as its status.
        val broadcast = shadowOf(app).broadcastIntents.first { it.action == Intents.ActionNames.ACTION_GET_PAYMENT }
        assertEquals("o1", broadcast.getStringExtra(Intents.ExtraKeys.EXTRA_ORDER_ID))
        assertEquals(PayFlags.PAY_DONE, broadcast.getIntExtra(Intents.ExtraKeys.EXTRA_PAY_STATUS, 0))
    }

    @Test fun arrivedPushIsAcknowledgedWithItsId() {
        val server = startServer("""{"errno":0}""")
        client.option.token = "t5"
        // Neither the push without a p_id nor bytes that do not parse as a PushMsg are
        // acknowledged, so only one request arrives.
        client.deliver(MsgType.kMsgTypeAppPushMessageReq.value, appPush(null, null))
        client.deliver(MsgType.kMsgTypeAppPushMessageReq.value, byteArrayOf(7, 7, 7))
        client.deliver(MsgType.kMsgTypeAppPushMessageReq.value, appPush(77, null))
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        // The acknowledgement carries the p_id, state 3 and the client token.
        assertEquals("/server/msgmonitor/update?p_id=77&state=3&token=t5", request.path)
        assertEquals(1, server.requestCount)
    }

    @Test fun appInfoComesFromTheHostSettings() {
        val info = PushAppInfo()
        // The app id, empty secret, channel, non-test environment and app type are expected to
        // come from the host settings.
        assertEquals(listOf("10001", "", "official", false, "1"),
            listOf(info.appId, info.appSecret, info.channel, info.isTestEnv, info.appType))
    }
}
