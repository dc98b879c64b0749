/*
 * Checks that PayTracker merges the order held by PayParamsHolder into each event it sends through
 * OmegaSDK. It also checks that ActivityLauncher hands each activity result to its callback once,
 * whether the host is a FragmentActivity or a plain Activity.
 */
package com.kf.universal.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.pay.PayConstants
import com.kf.universal.base.pay.PayParamsHolder
import com.kf.universal.base.pay.PayTracker
import com.kf.universal.base.router.ActivityLauncher
import com.kf.universal.open.param.UniversalPayParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayTrackerAndLauncherTest {
    @Test fun payEventsCarryTheHeldOrderParams() {
        // Nothing is held yet, so this event carries no attributes.
        PayTracker.track(PayConstants.Event.PAY_BILL_SW)
        val order = UniversalPayParams().apply { bid = 260; oid = "o1"; orderStatus = 300; carLevel = "600"; source = 4 }
        PayParamsHolder.payParams = order
        // The caller's source 9 loses to the order's source 4 in the event, while type 2 is kept.
        PayTracker.track(PayConstants.Event.PAY_IT_CK, hashMapOf<String, Any>("type" to 2, "source" to 9))
        // Set after the second event, this makes the third event report source 1 instead of 4.
        order.isPrepay = true
        PayTracker.track(PayConstants.Event.PAY_WAY_CK)
        // Cleared so later events in the process carry no order.
        PayParamsHolder.payParams = null

        val (bill, payIt, payWay) = OmegaSDK.getEvents().takeLast(3)
        assertEquals(PayConstants.Event.PAY_BILL_SW to emptyMap<String, Any>(), bill.eventId to bill.attrs)
        val orderParams = mapOf("business_id" to 260, "order_id" to "o1", "order_status" to 300, "carlevel" to "600")
        assertEquals(orderParams + mapOf("type" to 2, "source" to 4), payIt.attrs)
        assertEquals(orderParams + ("source" to 1), payWay.attrs)
    }

    @Test fun launcherDeliversEachResultOnceToItsCallback() {
        val results = mutableListOf<String>()
        fun answerTwice(activity: Activity) {
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            // The same result arrives twice; results holds one entry per launcher, so the second
            // delivery is dropped.
            repeat(2) { shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent("done")) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        val support = buildActivity(FragmentActivity::class.java).setup().get()
        ActivityLauncher.with(support).startForResult(Activity::class.java) { code, data -> results += "support $code ${data?.action}" }
        answerTwice(support)
        val plain = buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.with(plain).startForResult(Intent("go")) { code, data -> results += "plain $code ${data?.action}" }
        answerTwice(plain)
        assertEquals(listOf("support -1 done", "plain -1 done"), results)
        // A Fragment attached to no activity makes with throw.
        assertThrows(NullPointerException::class.java) { ActivityLauncher.with(Fragment()) }
    }
}
