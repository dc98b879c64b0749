/*
 * Checks the recommended-passenger popup. startFragment takes no activity, yet the popup shows in
 * the resumed activity's fragment manager. While the popup is open the window brightness is 1f,
 * and closing it restores -1f, the value that follows the system setting. After the activity is
 * destroyed, a later startFragment shows nothing.
 */
package com.peltelin.driver.ui.servingpopup

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServingPopupTest {
    @Test fun popupShowsTheRecommendedPassengerFullBrightUntilClosed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // Fragment transactions are posted to the main looper, so the helper idles it before
        // listing the popups.
        fun popups(): List<ServingPopupDialogFragment> {
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.fragments.filterIsInstance<ServingPopupDialogFragment>()
        }
        ServingPopupDialogFragment.startFragment(RecommendPsgResponse.Data("Ann goes your way"))
        val view = popups().single().requireView()
        assertEquals("Ann goes your way", view.findViewById<TextView>(R.id.recommend_psg_title).text.toString())
        assertEquals(1f, activity.window.attributes.screenBrightness)
        view.findViewById<View>(R.id.recommend_psg_close).performClick()
        assertTrue(popups().isEmpty())
        assertEquals(-1f, activity.window.attributes.screenBrightness)

        controller.pause().stop().destroy()
        ServingPopupDialogFragment.startFragment(RecommendPsgResponse.Data("Bo"))
        // The activity has been destroyed, so the popup has no host and the list stays empty.
        assertTrue(popups().isEmpty())
    }
}
