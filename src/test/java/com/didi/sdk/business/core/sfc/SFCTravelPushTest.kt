/*
 * Checks that travel pushes delivered through the shared push client are parsed and passed to
 * every registered SFCTravelPushManager listener once each, in delivery order. Two Heard listeners
 * write into separate lists, so the two lists must match after the first three events. The test
 * then unregisters the listeners one at a time and checks that a direct notifyTravelCancel call
 * and later pushes reach only the listeners still registered.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.push.PushClient
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SFCTravelPushTest {
    private val client = PushClient.getClient()

    /**
     * Turns each callback into a one-line string of the model fields, so whole event sequences can
     * be compared with assertEquals.
     */
    private class Heard(val events: MutableList<String>) : SFCTravelPushManager.OnTravelPushListener {
        override fun onReceiveOrderPaid(model: OrderPaidModel) { events += "paid ${model.orderId}" }
        override fun onReceiveOrderCancel(model: OrderCancelModel) { events += "cancel ${model.oid} ${model.text} ${model.tts}" }
        override fun onReceiveTravelCancel(model: TravelCancelModel) { events += "travel ${model.travelId} ${model.text}" }
    }

    private fun push(type: Int, json: String) = client.deliver(type, json.toByteArray())

    @Test fun travelPushesReachEveryListenerOnceUntilUnregistered() {
        PushInitHelper.init(DriverApp.getInstance())
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        val listeners = listOf(Heard(first), Heard(second))
        listeners.forEach { SFCTravelPushManager.registerListener(it) }
        // Five pushes but only three expected events: the type 13 push without an oid and the
        // non-JSON type 303 push must produce nothing.
        push(13, """{"oid":"o1","text":"Cancelled","tts":"Order cancelled"}""")
        push(13, """{"text":"no order"}""")
        push(303, "not json")
        push(303, """{"oid":"o2"}""")
        push(3300, """{"travel_id":"t1","text":"Travel cancelled"}""")
        awaitMain { second.size == 3 }
        assertEquals(listOf("cancel o1 Cancelled Order cancelled", "paid o2", "travel t1 Travel cancelled"), first)
        assertEquals(first, second)
        SFCTravelPushManager.unregisterListener(listeners[0])
        // The result is asserted right after the call without waiting, so this direct notification
        // is expected to reach the second listener synchronously.
        SFCTravelPushManager.notifyTravelCancel(TravelCancelModel("t2", "By you"))
        assertEquals("travel t2 By you", second.last())
        SFCTravelPushManager.unregisterListener(listeners[1])
        push(303, """{"oid":"o3"}""")
        push(3300, """{"travel_id":"t3"}""")
        awaitMain { true }
        // Sizes 3 and 4: the first list stopped after the three pushes, the second also got t2,
        // and the o3 and t3 pushes sent after both unregistrations added nothing.
        assertEquals(3 to 4, first.size to second.size)
    }
}
