/*
 * Shows the unsigned and unavailable SFC fragments in one activity, both fed by
 * HomeContainerManager.sfcInfo, which refreshSfcInfo loads from dSfcIndex. The unsigned screen
 * shows the agreement info: a banner sized from the window width, a title whose braced part is
 * coloured, a check icon and a submit button. With the box checked, submit signs through
 * dSignAgreement/index and the index is requested again. With it unchecked, a confirm dialog comes
 * first. With no info at all, submit only toasts. The unavailable screen shows the tip, and both
 * screens move their content down when the title bar height changes.
 */
package com.didi.sdk.business.core.sfc

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.view.buttons
import com.didi.sdk.business.view.dialogs
import com.didi.sdk.tools.utils.ScreenUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCScreensTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Both fragments are added in the constructor after the activity field, so they watch the same
     * sfcInfo from the start.
     */
    private val unsigned = show(SFCUnSignedFragment.newInstance())
    private val unavailable = show(SFCUnavailableFragment.newInstance())

    private fun show(fragment: Fragment) = fragment.also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * Builds an index reply in which the submit text is also the tip suffix, so one value shows
     * that both screens were updated.
     */
    private fun index(submit: String) = """{"errno":0,"data":{"sign_agreement_info":{"image_url":"http://img.example/r.png",
        "title":"Read the {carpool terms}","submit_text":"$submit","link_url":"https://terms.example/sfc","protocol_name":"sfc_driver",
        "protocol_url":"https://terms.example/sfc/v2","agreement_detail":{"content_title":"Carpool terms","confirm_text":"Agree",
        "cancel_text":"Not now"}},"tip":{"text":"No carpool in $submit"}}}"""

    /**
     * Resolves a view by its id name at runtime through getIdentifier on the fragment's package.
     */
    private fun <T : View> Fragment.find(name: String): T =
        requireView().findViewById(resources.getIdentifier(name, "id", requireContext().packageName))

    private fun checkIcon() = shadowOf((unsigned.find<ImageView>("iv_check")).drawable).createdFromResId

    @Test fun indexInfoReachesBothScreensAndAnAgreedDriverSigns() {
        val server = serve("dSfcIndex" to index("Join"), "dSignAgreement/index" to """{"errno":0}""")
        HomeContainerManager.getInstance().refreshSfcInfo()
        val submit = unsigned.find<TextView>("tv_submit")
        awaitMain { submit.text == "Join" }
        // Banner height is window width × 958 / 650 × 444 / 1104, cut to an int; for a 1080-wide
        // window that is 640.16, so 640.
        assertEquals((ScreenUtil.getWindowWidth() * 1.0f * 958 / 650 * 444 / 1104).toInt(), unsigned.find<View>("banner_view").layoutParams.height)
        val title = unsigned.find<TextView>("tv_title").text as Spanned
        // The braces are dropped from the shown title, and the enclosed words carry one
        // ForegroundColorSpan in color_1586F0.
        assertEquals("Read the carpool terms" to listOf(activity.getColor(R.color.color_1586F0) to "carpool terms"), title.toString() to
            title.getSpans(0, title.length, ForegroundColorSpan::class.java).map { it.foregroundColor to title.substring(title.getSpanStart(it), title.getSpanEnd(it)) })
        assertEquals("No carpool in Join", unavailable.find<TextView>("tv_empty").text)
        assertEquals(R.drawable.hh_sfc_icon_empty, shadowOf(unavailable.find<ImageView>("iv_empty").drawable).createdFromResId)
        assertEquals(R.drawable.hh_sfc_icon_check_unselected, checkIcon())
        // Tapping the check icon swaps its drawable from unselected to selected.
        unsigned.find<View>("iv_check").performClick()
        assertEquals(R.drawable.hh_sfc_icon_check_selected, checkIcon())
        // Tapping the title opens link_url, not protocol_url, with ACTION_VIEW started from the
        // application context.
        unsigned.find<View>("tv_title").performClick()
        assertEquals(Intent.ACTION_VIEW to "https://terms.example/sfc", shadowOf(DriverApp.getInstance()).nextStartedActivity.let { it.action to it.dataString })
        // Drains the refresh request so that the next index request read is the one that follows
        // signing.
        server.requestTo("dSfcIndex")
        submit.performClick()
        // Signing sends protocol_name as scene and protocol_url as doc_id.
        assertEquals(mapOf("sfc_driver" to "https://terms.example/sfc/v2"), server.requestTo("dSignAgreement/index").form.let { mapOf(it["scene"] to it["doc_id"]) })
        server.requestTo("dSfcIndex")
        // Because the box was already checked, submit showed no confirm dialog.
        assertTrue(activity.dialogs().isEmpty())
        assertEquals(listOf("hh_sfc_recuit_pg_sw", "hh_sfc_recuit_submit_ck"),
            OmegaSDK.getEvents().map { it.eventId }.filter { it.startsWith("hh_sfc_recuit") }.takeLast(2))
        // A title bar height of 40 becomes the top margin of both screens' content.
        HomeContainerManager.notifyTitleBarHeightChanged(40)
        assertEquals(listOf(40, 40), listOf(unsigned.find<View>("scroll_view"), unavailable.find<View>("content_container"))
            .map { (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin })
    }

    @Test fun submitNeedsTheAgreementAndAnUncheckedDriverConfirmsItFirst() {
        // With sfcInfo cleared there is no agreement to sign, so submit only shows the fail tip.
        HomeContainerManager.sfcInfo.value = null
        val submit = unsigned.find<TextView>("tv_submit")
        submit.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.hh_sfc_get_agreement_fail_tip) }
        val server = serve("dSfcIndex" to index("Sign up"), "dSignAgreement/index" to """{"errno":3}""")
        HomeContainerManager.refreshSfcInfo()
        awaitMain { submit.text == "Sign up" }
        submit.performClick()
        // An unchecked submit opens one dialog whose buttons use agreement_detail's cancel and
        // confirm texts, cancel first.
        val dialog = activity.dialogs().single()
        assertEquals(listOf("Not now", "Agree"), dialog.buttons().map { it.text.toString() })
        // Cancel closes the dialog without signing; the next submit's Agree button signs.
        dialog.buttons()[0].performClick()
        submit.performClick()
        activity.dialogs().last().buttons()[1].performClick()
        assertEquals("sfc_driver", server.requestTo("dSignAgreement/index").form["scene"])
        server.requestTo("dSfcIndex")
        // Serving again replaces the routes; an errno 5 index reply leaves the screen as it was.
        val failed = serve("dSfcIndex" to """{"errno":5}""")
        HomeContainerManager.refreshSfcInfo()
        failed.requestTo("dSfcIndex")
        // Sleeping and then pumping the main looper lets any late work run before the final check.
        Thread.sleep(300)
        awaitMain { true }
        // Submit still reads Sign up, and no sign or index request is left unread on the earlier
        // server.
        assertEquals("Sign up" to 0, submit.text to server.pending("dSignAgreement/index") + server.pending("dSfcIndex"))
    }
}
