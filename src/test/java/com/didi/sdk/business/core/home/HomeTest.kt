/*
 * Drives the home module end to end under Robolectric: the home service's commands, the
 * launcher-to-home start with its carpool tab, the order-boom calendar notice and privilege page,
 * the centre-dialog push, and the bubble, guide dialog and web tab. Network calls go either to the
 * local serve helper, which records each request in the shared requests list and answers by path
 * fragment, or to SfcServer. Several tests assert on request counts and positions, so the order of
 * requests made by the code under test matters. Asynchronous results are waited for with
 * awaitMain, and fragment work is flushed by idling the main looper.
 */
package com.didi.sdk.business.core.home

import android.Manifest
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ActivityHolder
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.home.component.widgets.banner.HomeCenterDialogWidget
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTitleMsgGuidePop
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.core.home.model.event.HomeCommandEvent
import com.didi.sdk.business.core.home.orderboom.util.OrderBoomNoticeHelper
import com.didi.sdk.business.core.home.orderboom.view.OrderBoomActivity
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import com.didi.sdk.business.core.home.web.WebContainerFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.SfcServer
import com.didi.sdk.foundation.hybrid.HybridWebFactory
import com.didi.sdk.push.PushClient
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.launcher.LauncherActivity
import com.peltelin.driver.main.MainActivity
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The MockWebServer dispatcher appends from its own thread while the test reads on the main
     * thread, so access is synchronised on this list.
     */
    private val requests = mutableListOf<String>()

    /** Answers each API by its name; every request is kept as path + body. */
    private fun serve(vararg answers: Pair<String, String>) = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request.path + " " + request.body.readUtf8() }
                // The first pair whose key occurs anywhere in the path wins, so a key that is a
                // substring of another must be listed after it; an unmatched path gets a 404.
                val body = answers.firstOrNull { request.path.contains(it.first) }?.second ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(body)
            }
        }
        start()
        // Points HostConfig.PROPERTY at the server root so that the code reading it sends its
        // calls to this mock server.
        System.setProperty(com.didi.sdk.business.api.HostConfig.PROPERTY, url("/").toString())
    }

    /**
     * Subscribes on the default EventBus and collects each HomeCommandEvent's command value in
     * arrival order.
     */
    class Commands {
        val got = mutableListOf<Int>()
        @Subscribe fun on(event: HomeCommandEvent) { got += event.command }
    }

    @Test fun homeServiceIsLoadedAndTheSignedInLauncherShowsItsFragment() {
        val service = ServiceLoader.load(HomeBusinessServiceProvider::class.java).get()
        val commands = Commands().also { EventBus.getDefault().register(it) }
        service.changeKCHomePage()
        service.requestHomeData()
        service.requestListenOrderGuide()
        // Each service call posts one command, in call order: changeKCHomePage 32, requestHomeData
        // 4, requestListenOrderGuide 2.
        assertEquals(listOf(32, 4, 2), commands.got)
        service.setSFCInfoData(SFCInfo(null, SFCInfo.Tip("No carpool here")))
        // setSFCInfoData publishes straight to the shared LiveData, so the tip text can be read
        // back without waiting.
        assertEquals("No carpool here", HomeContainerManager.sfcInfoLiveData().value?.tip?.text)
    }

    /**
     * Returns the only child fragment of the fragment hosted in android.R.id.content, or null when
     * there are none or several.
     */
    private fun tab(home: MainActivity) = home.supportFragmentManager.findFragmentById(android.R.id.content)!!.childFragmentManager.fragments.singleOrNull()

    @Test fun signedInStartLandsOnTheHomePageWhoseCarpoolTabFollowsTheSfcIndex() {
        // With this setup page saved, the launcher finishes at once and starts the home activity,
        // whose intent is replayed in the next step.
        PrivacyProtocolManager.saveLauncherSetupPage(PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.isFinishing)
        // An index answer with a tip makes the carpool tab the unavailable page.
        SfcServer("dSfcIndex" to """{"errno":0,"data":{"tip":{"text":"No carpool here"},"sign_agreement_info":{}}}""")
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        awaitMain { tab(home) is SFCUnavailableFragment }
        val titleBar = home.findViewById<View>(R.id.home_title_bar)
        assertTrue(titleBar.height > 0)
        // The tab's content container is pushed below the title bar: its top margin must equal the
        // bar's measured height.
        assertEquals(titleBar.height, (tab(home)!!.requireView().findViewById<View>(R.id.content_container).layoutParams as MarginLayoutParams).topMargin)

        // Sign-agreement info without a tip switches the tab to the unsigned page once home data
        // is requested again.
        SfcServer("dSfcIndex" to """{"errno":0,"data":{"sign_agreement_info":{"submit_text":"Join","protocol_name":"sfc_driver"}}}""")
        ServiceLoader.load(HomeBusinessServiceProvider::class.java).get().requestHomeData()
        awaitMain { tab(home) is SFCUnSignedFragment }
        val server = SfcServer("dSfcIndex" to """{"errno":0,"data":{}}""", "dSignAgreement/index" to """{"errno":0}""")
        // The check box is ticked before submit is clicked, and the submit goes to
        // dSignAgreement/index.
        tab(home)!!.requireView().apply { findViewById<View>(R.id.iv_check).performClick() }.findViewById<View>(R.id.tv_submit).performClick()
        server.requestTo("dSignAgreement/index")
        // After signing, the index now returns empty data and the tab becomes the order list.
        awaitMain { tab(home) is MatchOrderListFragment }
    }

    @Test fun orderBoomNoticeGoesToTheServerAndTheCalendarAndPrivilegesLoad() {
        // "dOrderBoom" is a substring of both other paths, so it comes last here; listed first, it
        // would answer every order-boom call.
        serve("dOrderBoomNotice" to """{"errno":0}""", "dOrderBoomPrivilege" to """{"errno":0,"data":{"list":[{"title":"Night boom",
            "price":"Earn {30} more","scheme_url":"https://boom.example/1"},{"title":"Airport boom","subtitle":"Tonight","labels":["x2","x3","x4"],
            "jump_url":"https://boom.example/2"}]}}""", "dOrderBoom" to """{"errno":0,"data":{"title":"Today","boom_date":"2026-12-16","boom_ranges":["18-20","21-23"]}}""")
        // The calendar insert needs this permission granted on the application.
        shadowOf(DriverApp.getInstance()).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        val results = mutableListOf<Boolean>()
        // Start and end are epoch seconds given as strings, and the callback reports success once.
        OrderBoomNoticeHelper.add(CalendarNoticeInfo("Order boom", "1700000000", "1700003600")) { results += it }
        awaitMain { results.size == 1 }
        assertEquals(listOf(true), results)
        // The notice request sends the start and end values as boom_date and boom_range.
        assertTrue(requests.single().contains("boom_date=1700000000&boom_range=1700003600"))
        val event = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        // dtstart is stored in milliseconds: 1700000000 seconds becomes 1700000000000.
        assertEquals("Order boom" to 1700000000000L, event.getAsString("title") to event.getAsLong("dtstart"))
        // A retry built from all-null info still reports back once; only the call count is
        // checked.
        OrderBoomNoticeHelper.RetryCalendarNoticeAction(CalendarNoticeInfo(null, null, null)) { results += it }.retryCalendarNotice()
        awaitMain { results.size == 2 }
        OrderBoomNoticeHelper.OpenSettingFailTipAction().showSettingFailTip()
        // The toast is posted, so the main looper is idled before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Could not open the notification settings", ShadowToast.getTextOfLatestToast())

        val list = PrivilegeListViewModel()
        list.requestPrivilegeList("2026-12-16", "")
        // The privilege request is already recorded when the call returns, making it the second
        // request.
        assertEquals(2, requests.size)

        val page = Robolectric.buildActivity(OrderBoomActivity::class.java).setup().get()
        awaitMain { requests.size == 4 }
        // Opening the page fetches the boom info first, then privileges for the returned date and
        // its first range.
        assertTrue(requests[2].startsWith("/dOrderBoom ") && requests[3].contains("boom_date=2026-12-16&boom_range=18-20"))
        val ranges = page.findViewById<android.widget.LinearLayout>(R.id.ll_boom_ranges)
        // The title and date views come first, then one TextView per boom range, in the order
        // returned.
        assertEquals(listOf("Today", "2026-12-16", "18-20", "21-23"), (listOf(R.id.tv_boom_title, R.id.tv_boom_date).map { page.findViewById<TextView>(it) } +
            (0 until ranges.childCount).map { ranges.getChildAt(it) as TextView }).map { it.text.toString() })
        val rows = page.findViewById<RecyclerView>(R.id.rv_privilege_list)
        awaitMain { rows.childCount == 2 }
        // The braces around "30" in the price are stripped before display.
        assertEquals("Earn 30 more", rows.getChildAt(0).findViewById<TextView>(R.id.price).text.toString())
        rows.getChildAt(0).performClick()
        // Each row opens whichever link field it has: scheme_url for the first and jump_url for
        // the second.
        assertEquals("https://boom.example/1", shadowOf(page).nextStartedActivity.dataString)
        val labels = rows.getChildAt(1).findViewById<android.widget.LinearLayout>(R.id.ll_container)
        val gaps = (0 until 3).map { (labels.getChildAt(it).layoutParams as MarginLayoutParams).bottomMargin }
        // The three labels are spaced 8dp, 8dp and 0dp, so the last label has no gap below it; at
        // density 1.0 this is 8, 8 and 0 pixels, truncated by toInt.
        assertEquals(listOf(8, 8, 0).map { (it * activity.resources.displayMetrics.density).toInt() }, gaps)
        rows.getChildAt(1).performClick()
        assertEquals("https://boom.example/2", shadowOf(page).nextStartedActivity.dataString)
        ranges.getChildAt(1).performClick()
        awaitMain { requests.size == 5 }
        // Tapping the second range re-requests privileges for that range, making the fifth
        // request.
        assertTrue(requests[4].contains("boom_range=21-23"))
    }

    @Test fun centreDialogPushShowsTheDialogAndBadJsonShowsNone() {
        PushInitHelper.init(DriverApp.getInstance())
        val client = PushClient.getClient()
        // A msg_json value that is not JSON must show nothing; single() below proves it added no
        // dialog.
        client.deliver(991003, """{"msg_json":"not json"}""".toByteArray())
        // msg_json is itself a JSON string holding escaped JSON, and an empty image_url still
        // shows the dialog.
        client.deliver(991003, """{"msg_json":"{\"image_url\":\"\",\"jump_url\":\"https://home.example/act\"}"}""".toByteArray())
        awaitMain { activity.supportFragmentManager.fragments.any { it is HomeCenterDialogWidget.CenterDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<HomeCenterDialogWidget.CenterDialog>().single()
        // A click anywhere on the dialog's root opens its jump_url.
        dialog.requireView().performClick()
        assertEquals("https://home.example/act", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test fun bubbleGuideDialogAndWebTabShow() {
        // The anchor is set as the content view so the popup has an attached window to show from.
        val anchor = View(activity).also { activity.setContentView(it) }
        val pop = HomeTitleMsgGuidePop(anchor)
        pop.show("", "https://msg.example", "You have three new messages")
        // The show event is tracked after the bubble is displayed, so waiting for it means the
        // popup now exists.
        awaitMain { OmegaSDK.getEvents().any { it.eventId == "hh_home_msg_pop_sw" } }
        val bubble = shadowOf(DriverApp.getInstance()).latestPopupWindow
        // The message is cut to its first 11 characters plus "...": "You have th" followed by
        // "...".
        assertEquals("You have th...", bubble.contentView.findViewById<TextView>(com.didi.sdk.business.core.home.R.id.tv_msg).text)
        bubble.contentView.performClick()
        assertEquals("https://msg.example", shadowOf(activity).nextStartedActivity.dataString)
        pop.hide()
        assertFalse(bubble.isShowing)

        var known = 0
        // With no activity held yet, this first show displays nothing; only the second call, made
        // after hold, produces a dialog.
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener { override fun onClickIKnown() { known++ } })
        ActivityHolder.getInstance().hold(activity)
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener { override fun onClickIKnown() { known++ } })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<SFCGuideDialog>().single()
        guide.requireView().findViewById<View>(com.didi.sdk.business.core.home.R.id.ik_know_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // One click on the button fires the listener once and dismisses the dialog.
        assertEquals(1 to 0, known to activity.supportFragmentManager.fragments.filterIsInstance<SFCGuideDialog>().size)

        val tab = WebContainerFragment.newInstance("https://web.example/tab", false)
        // The boolean argument decides the title bar: false keeps it, true hides it.
        val full = WebContainerFragment.newInstance("https://web.example/full", true)
        activity.supportFragmentManager.beginTransaction().add(tab, "tab").add(full, "full").commitNow()
        // The height change is broadcast, and the tab's title bar takes it as its layout height.
        HomeContainerManager.notifyTitleBarHeightChanged(120)
        val bar = tab.requireView().findViewById<View>(com.didi.sdk.business.core.home.R.id.title_bar)
        assertEquals(120 to View.VISIBLE, bar.layoutParams.height to bar.visibility)
        assertEquals(View.GONE, full.requireView().findViewById<View>(com.didi.sdk.business.core.home.R.id.title_bar).visibility)
        val web = tab.childFragmentManager.fragments.single() as HybridWebFactory.WebFragment
        // The tab hosts exactly one web fragment, which loads the URL given to newInstance.
        assertEquals("https://web.example/tab", shadowOf(web.requireView() as android.webkit.WebView).lastLoadedUrl)
    }

    @Test fun guideDialogAndWebTabComeBackOnceWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val first = controller.get().supportFragmentManager
        SFCGuideDialog(object : SFCGuideDialog.OnOperateListener { override fun onClickIKnown() {} }).show(first, null)
        val tab = WebContainerFragment.newInstance("https://web.example/tab", false)
        first.beginTransaction().add(tab, "tab").commitNow()
        // The detach and attach cycle must not add a second child web fragment.
        first.beginTransaction().detach(tab).commitNow()
        first.beginTransaction().attach(tab).commitNow()
        assertEquals(1, tab.childFragmentManager.fragments.size)
        // The dialog's show transaction is flushed before recreate so that it is part of the saved
        // state.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fm = controller.recreate().get().supportFragmentManager
        // After recreation the restored tab still has exactly one child, so restoring does not
        // duplicate it.
        assertEquals(1, fm.findFragmentByTag("tab")!!.childFragmentManager.fragments.size)
        fm.fragments.filterIsInstance<SFCGuideDialog>().single().requireView().findViewById<View>(R.id.ik_know_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The restored guide dialog can still be dismissed through its button.
        assertTrue(fm.fragments.none { it is SFCGuideDialog })
    }
}
