/*
 * Hosts a MatchOrderListFragment in a Robolectric activity backed by a mock server for the filter,
 * order-list and time-picker calls. It then drives the filter headers and the invite and
 * passenger-card actions. Creating the fragment sends the county and order-list requests at once.
 * Picking a filter entry changes the header text and reloads the list with that filter as a form
 * field. It also records a tracking event and posts GoTopEventHolder, which this class counts
 * while registered on EventBus.
 */
package com.didi.sdk.business.core.sfc

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.events.GoTopEventHolder
import com.didi.sdk.business.core.sfc.home.util.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.PassengerCardConfirm
import com.didi.sdk.business.core.sfc.home.view.fragment.order.PositionExtraAction
import com.didi.sdk.business.core.sfc.home.viewmodel.OrderListViewModel
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.awaitMain
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SFCOrderListGlueTest {
    /**
     * Fields initialise in order, so the server is serving before the fragment is added, which
     * sends requests at once.
     */
    private val server = serve(
        "dBusinessArea" to """{"errno":0,"data":{"info":[{"name":"Airport","children":[{"name":"T1"},{"name":"T2"}]}]}}""",
        "dGetDestCountyInfo" to """{"errno":0,"data":{"info":[{"name":"Pidu"},{"name":"Wenjiang"}]}}""",
        "dBusinessOrderList" to """{"errno":0}""", "dGetSfcTimePicker" to """{"errno":1,"errmsg":"gone"}"""
    )
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The 9 comes back as target_city_id in the county request, and the sfc order lists end up
     * keyed by 1.
     */
    private val fragment = MatchOrderListFragment.newInstance(1, 9).also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
    /**
     * Using the fragment as owner yields the same view model the fragment fills, so its LiveData
     * can be awaited here.
     */
    private val viewModel = ViewModelProvider(fragment).get(OrderListViewModel::class.java)
    private var goTops = 0

    @Subscribe fun onGoTop(event: GoTopEventHolder) {
        goTops++
    }

    /**
     * Taps a header, reads every row label of the AlertDialog it opens, picks one and checks the
     * dialog closed.
     */
    private fun pick(header: TextView?, item: Int): List<String> {
        header!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        shadowOf(dialog).clickOnItem(item)
        assertFalse(dialog.isShowing)
        return items
    }

    /**
     * Waits for the next order-list request and drops city_id, leaving only the filter fields;
     * before any pick that map is empty.
     */
    private fun nextListRequest() = server.requestTo("dBusinessOrderList").form - "city_id"

    /**
     * Latest filter-click tracking event, reduced to its type and title.
     */
    private fun lastTrack() = OmegaSDK.getEvents().last { it.eventId == "hh_sfc_filter_content_ck" }.attrs.let { it["type"] to it["title"] }

    @Test fun filterPicksSetTheHeadersAndReloadThePage() {
        EventBus.getDefault().register(this)
        assertEquals(mapOf("target_city_id" to "9"), server.requestTo("dGetDestCountyInfo").form.filterKeys { it == "target_city_id" })
        assertEquals(emptyMap<String, String>(), nextListRequest())
        awaitMain { viewModel.businessAreaLiveData.value != null && viewModel.destCountyLiveData.value != null }
        // Area rows read parent · child, such as Airport · T2, but the header and the
        // business_area field use only T2.
        assertEquals(listOf("Airport · T1", "Airport · T2"), pick(fragment.getAreaFilterHeader(), 1))
        assertEquals("T2" to mapOf("business_area" to "T2"), fragment.getAreaFilterHeader()!!.text to nextListRequest())
        assertEquals("popular_select" to "T2", lastTrack())
        assertEquals(listOf("Pidu", "Wenjiang"), pick(fragment.getFilterHeader(), 0))
        assertEquals("Pidu" to "Pidu", fragment.getFilterHeader()!!.text to nextListRequest()["dest_county"])
        assertEquals("county_select" to "Pidu", lastTrack())
        // Reopening the county filter marks the earlier pick, Pidu at position 0, as checked.
        fragment.getFilterHeader()!!.performClick()
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().listView.checkedItemPosition)
        assertEquals(3, goTops)
        // Unregistering keeps this test object from receiving events after the test ends.
        EventBus.getDefault().unregister(this)
        awaitMain { viewModel.sfcOrderLists.value!!.keys == setOf(1) }
    }

    @Test fun failedInviteAndRefusedCardReloadAndAConfirmedCardOpensTheTravel() {
        // Drains the list request sent when the fragment was created; each later call waits for
        // the reload triggered by the step before it.
        nextListRequest()
        // The time picker is served with errno 1, so this invite fails and the fragment reloads
        // its list.
        OrderInviteManager.inviteAndJumpTravelDetail(InviteParam("o9"), null)
        nextListRequest()
        val card = SFCOrderResponse.PassengerCard(SFCOrderResponse.CardDetail("Trip"), "https://trip.example/1")
        // Refusing the card reloads the list. Confirming opens the travel detail with an empty
        // travel id, the card title and its URL.
        PassengerCardConfirm(fragment, card).invoke(false)
        nextListRequest()
        PassengerCardConfirm(fragment, card).invoke(true)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("", "Trip", "https://trip.example/1"), listOf("params_travel_id", "title", "url").map { opened.getStringExtra(it) })
        // The action stores its position in the given intent under
        // param_sfc_match_order_list_position.
        assertEquals(4, PositionExtraAction(4).invoke(Intent()).getIntExtra("param_sfc_match_order_list_position", 0))
    }
}
