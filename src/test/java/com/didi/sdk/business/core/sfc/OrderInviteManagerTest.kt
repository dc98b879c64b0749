/*
 * Exercises the carpool invite flow. inviteAndJumpTravelDetail asks dGetSfcTimePicker for
 * departure times and lists the allowed ones in an AlertDialog. It then posts the picked time and
 * order details to dPublishTravel. On success it toasts the reply's msg and opens
 * SFCTravelBeforeDetailActivity with the returned travel id. The outcome goes to the listener
 * passed in, and errors also go to listeners registered on the manager. Two helpers are covered
 * too: ConfirmChangeListener updates a travel's seat and car before continuing, and
 * DebugLogAction's toast depends on the app's debuggable flag.
 */
package com.didi.sdk.business.core.sfc

import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.api.interfaces.OnInviteResultListener
import com.didi.sdk.business.core.sfc.api.model.InviteConfirmInfo
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.api.model.OrderParam
import com.didi.sdk.business.core.sfc.home.model.uimodel.ConfirmListType
import com.didi.sdk.business.core.sfc.home.util.invite.ConfirmChangeListener
import com.didi.sdk.business.core.sfc.home.util.invite.DebugLogAction
import com.didi.sdk.business.core.sfc.home.util.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderInviteManagerTest {
    /**
     * Records in order which callback ended each invite; the tests wait on its contents and size.
     */
    private val ends = mutableListOf<String>()
    /**
     * Each invite is expected to end in exactly one of these two callbacks, so the list grows by
     * one entry per invite.
     */
    private val listener = object : OnInviteResultListener {
        override fun onInviteFinish() { ends += "finish" }
        override fun onInviteError() { ends += "error" }
    }

    /**
     * The started detail activity is read from this activity, so it is set up before any invite
     * runs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * range.start 2000 shapes the picker. With times [1000,2000,3000] only two rows show, so 1000
     * is dropped and item 1 is 3000. With [2000,3000], item 1 is still a valid row, so a time
     * equal to the start is kept.
     */
    private fun times(list: String) = """{"errno":0,"data":{"time_list":$list,"range":{"start":2000},"picker_info":{"name":"When?"}}}"""

    /**
     * Every invite sends the same details, which the publish form must echo: from Mall to Airport,
     * city ids 1 and 2, guest count 2, gvid g1.
     */
    private fun invite(oid: String) =
        OrderInviteManager.inviteAndJumpTravelDetail(InviteParam(oid, OrderParam("Mall", "Airport", 1, 2), 2, "g1"), listener)

    /**
     * Waits until the picker dialog is showing, then taps its second row; the dialog is returned
     * so its title and rows can be checked.
     */
    private fun pickSecondTime(): AlertDialog {
        awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(picker).clickOnItem(1)
        return picker
    }

    @Test fun invitePicksADepartureTimeAndPublishesTheTravel() {
        val server = serve("dGetSfcTimePicker" to times("[1000,2000,3000]"),
            "dPublishTravel" to """{"errno":0,"data":{"oid":"o1","status":1,"msg":"Invited","travel_id":"t9"}}""")
        invite("o1")
        val picker = pickSecondTime()
        assertEquals("When?", shadowOf(picker).title)
        assertEquals(2, picker.listView.adapter.count)
        awaitMain { ends == listOf("finish") }
        // The time-picker request carries only the order id that matters here, o1.
        assertEquals("o1", server.requestTo("dGetSfcTimePicker").form["oid"])
        val publish = server.requestTo("dPublishTravel").form
        // Form values arrive as strings; departure_time is the picked 3000, not the range start
        // 2000.
        assertEquals(listOf("o1", "Mall", "Airport", "3000", "2", "g1", "1", "2"),
            listOf("oid", "from_name", "to_name", "departure_time", "guest_cnt", "gvid", "from_city_id", "to_city_id").map { publish[it] })
        awaitMain { ShadowToast.getTextOfLatestToast() == "Invited" }
        // The detail screen gets travel_id t9 from the publish reply, not the order id.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(SFCTravelBeforeDetailActivity::class.java.name, "t9"), listOf(opened.component!!.className, opened.getStringExtra("params_travel_id")))
    }

    @Test fun invitesFailOnNoTimesAFailedRequestOrAnotherDriver() {
        val registered = mutableListOf<Boolean>()
        // This listener is registered on the manager rather than passed per call, and it counts
        // every failed invite alongside the per-call listener.
        OrderInviteManager.registerInviteResultListener(object : OnInviteResultListener {
            override fun onInviteError() { registered += false }
        })
        // An empty time list ends the invite with error.
        serve("dGetSfcTimePicker" to times("[]"))
        invite("o2")
        awaitMain { ends == listOf("error") }
        // A nonzero errno from the time picker also ends in error, and its errmsg is toasted.
        serve("dGetSfcTimePicker" to """{"errno":4,"errmsg":"Order gone"}""")
        invite("o3")
        awaitMain { ends.size == 2 }
        assertEquals("Order gone", ShadowToast.getTextOfLatestToast())
        // A publish reply with errno 0 but status 9, with no travel_id or msg, still ends in error
        // and opens no screen.
        serve("dGetSfcTimePicker" to times("[2000,3000]"), "dPublishTravel" to """{"errno":0,"data":{"oid":"o4","status":9}}""")
        invite("o4")
        pickSecondTime()
        awaitMain { ends.size == 3 }
        // All three failures reach both listeners, giving three error entries and three registered
        // calls.
        assertEquals(listOf("error", "error", "error") to 3, ends to registered.size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test fun seatChangeUpdatesTheTravelBeforeTheInviteGoesOn() {
        val server = serve("dUpdateTravel" to """{"errno":0}""")
        var started = 0
        // onChanged posts dUpdateTravel with travel_id t1, seat_num 3 and car name Sedan, and runs
        // the continuation lambda once.
        ConfirmChangeListener(InviteConfirmInfo("t1")) { started++ }
            .onChanged(ConfirmListType.CarItem(ConfirmListType.CarInfo("Sedan")), ConfirmListType.SeatItem(3), "3 seats")
        awaitMain { started == 1 }
        val form = server.requestTo("dUpdateTravel").form
        assertEquals(listOf("t1", "3", "Sedan"), listOf("travel_id", "seat_num", "car_name").map { form[it] })
    }

    @Test fun debugToastShowsOnlyInADebuggableBuild() {
        val info = DriverApp.getInstance().applicationInfo
        // Clearing FLAG_DEBUGGABLE on the live ApplicationInfo makes the first DebugLogAction show
        // nothing; setting it again lets the second show, so exactly one toast appears.
        info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        DebugLogAction("hidden").invoke()
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        DebugLogAction("shown").invoke()
        awaitMain { ShadowToast.shownToastCount() == 1 }
        assertEquals("shown", ShadowToast.getTextOfLatestToast())
    }
}
