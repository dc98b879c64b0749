/*
 * Covers the dispatch helpers: parsing dialog info out of a DMC message, showing common and
 * envelope dialogs, and tracking received messages. Parsing returns null rather than throwing on
 * absent or malformed content. Dialogs are counted through the activity's fragment manager, so
 * inputs that show nothing are detected by the final count. The tracking test reads the last two
 * Omega events, so it relies on reportReceiveMsg logging exactly one event per call.
 */
package com.didi.sdk.business.core.dispatch

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.messaging.model.DmcMsg
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.didi.sdk.business.core.dispatch.util.DispatchOmegaUtil
import com.didi.sdk.business.view.buttons
import com.didi.sdk.business.view.dialogInfo
import com.didi.sdk.business.view.dialogs
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test fun hookInfoIsTheDialogInTheContent() {
        val content = """{"dialogInfo":{"title":"Go to the pick-up","showTime":4000,"button":[{"text":"OK","type":1,"btnCountDown":3}]}}"""
        // The dialog is nested under "dialogInfo" in the content string; title, showTime and
        // per-button countdown are all read from it.
        val info = DispatchDialogUtils.getDmcHookInfo(DmcMsg(1, DispatchDmcData.Data(content)))!!
        assertEquals("Go to the pick-up" to 4000, info.title to info.showTime)
        assertEquals(3, info.button.single().btnCountDown)
        // Missing data and unparsable JSON both yield null, so callers must check for it.
        assertNull(DispatchDialogUtils.getDmcHookInfo(DmcMsg(1, null)))
        assertNull(DispatchDialogUtils.getDmcHookInfo(DmcMsg(1, DispatchDmcData.Data("{not json"))))
    }

    @Test fun commonDialogStaysForItsButtonCountdownsOrGetsAKnowButton() {
        val counted = dialogInfo("Dispatched", "Go" to 1, "Later" to 2).apply {
            showTime = 2000
            button[0].btnCountDown = 3
            button[1].btnCountDown = 5
        }
        DispatchDialogUtils.showCommonDialog(activity, counted)
        // showTime starts at 2000 but ends at 5000, matching the longest button countdown of 5
        // seconds, so the dialog stays up until the slower button is ready.
        assertEquals(5000, counted.showTime)
        DispatchDialogUtils.showCommonDialog(activity, dialogInfo("Dispatch cancelled"))
        // An empty title shows no dialog, which is why the count below is 2 and not 3.
        DispatchDialogUtils.showCommonDialog(activity, dialogInfo(""))
        val (first, second) = activity.dialogs().also { assertEquals(2, it.size) }
        assertEquals(listOf("Go", "Later"), first.buttons().map { it.text.toString() })
        val know = second.buttons().single()
        // A dialog given no buttons gets a single "Got it" button.
        assertEquals("Got it", know.text.toString())
    }

    @Test fun envelopeShowsOnlyWithContent() {
        val fm = activity.supportFragmentManager
        DispatchDialogUtils.showEnvelopeDialog(fm, activity, DispatchDmcData.PopInfo("A new order area"))
        // An empty text and a null PopInfo both show nothing, so exactly one EnvelopeFragment must
        // exist afterwards.
        DispatchDialogUtils.showEnvelopeDialog(fm, activity, DispatchDmcData.PopInfo(""))
        DispatchDialogUtils.showEnvelopeDialog(fm, activity, null)
        // Fragment transactions are posted to the main looper, so it is idled before the fragment
        // list is read, and again after the click.
        shadowOf(activity.mainLooper).idle()
        val shown = fm.fragments.filterIsInstance<EnvelopeFragment>().single()
        // The root is a LinearLayout whose first child shows the text and whose second child
        // dismisses the envelope when clicked.
        val body = shown.requireView() as LinearLayout
        assertEquals("A new order area", (body.getChildAt(0) as TextView).text.toString())
        body.getChildAt(1).performClick()
        shadowOf(activity.mainLooper).idle()
        assertEquals(emptyList<EnvelopeFragment>(), fm.fragments.filterIsInstance<EnvelopeFragment>())
    }

    @Test fun receiveTrackingLeavesOutAnEmptyCurrentDispatch() {
        // The empty current dispatch id makes the event drop both current_ attributes, leaving
        // exactly the three attributes asserted below.
        DispatchOmegaUtil.reportReceiveMsg("d1", 2, 0, "", null)
        // Arguments are dispatch id, status, filter flag, then the current dispatch id and status
        // that are reported when present.
        DispatchOmegaUtil.reportReceiveMsg("d2", 1, 1, "d1", 2)
        val (first, second) = OmegaSDK.getEvents().takeLast(2).onEach { assertEquals("hh_receive_msg_sw", it.eventId) }
        assertEquals(mapOf("dispatch_id" to "d1", "dispatch_status" to 2, "is_filter" to 0), first.attrs)
        assertEquals("d1" to 2, second.attrs["current_dispatch_id"] to second.attrs["current_dispatch_status"])
    }
}
