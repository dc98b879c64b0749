/*
 * Shows an OrderGrabFailDialog in a Robolectric FragmentActivity and checks what showing it does.
 * The dialog rewrites the DialogInfo it was given: header off, title centred horizontally, show
 * time 6000. It also sizes the title at 18 scaled by screen density and lets buttons wrap to two
 * lines. A timer tick adds a countdown line under the button text. The tab list is checked first,
 * so the expectations apply to a build whose only tab is HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector

import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.widgets.grabfail.OrderGrabFailDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderGrabFailDialogTest {
    @Test fun grabFailDialogIsRestyledAndItsCancelButtonCountsDown() {
        assertEquals(listOf(OrderTabType.HH_SELECTOR), FlavorConfig.getTabs())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = DialogInfo().apply {
            title = "Order taken"
            content = "Another driver was faster"
            button = arrayListOf(DialogInfo.DialogButtonInfo().apply { text = "Got it"; type = 2 })
        }
        val dialog = OrderGrabFailDialog(info)
        dialog.show(activity.supportFragmentManager, null)
        // Idling the main looper runs the fragment transaction and view creation that show() only
        // queues; before that, requireView() has no view to return.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, Gravity.CENTER_HORIZONTAL, 6000), listOf(info.showHeader, info.titleGravity, info.showTime))
        val density = activity.resources.displayMetrics.density
        val title = dialog.requireView().findViewsWithText("Order taken")
        // textSize is in pixels, so the expected 18 is multiplied by density; for example, at
        // density 1.5 the title must be 27px.
        assertEquals(18 * density, title.textSize, 0.01f)
        val button = (dialog.buttonGroup() as ViewGroup).getChildAt(0) as TextView
        assertEquals(2, button.maxLines)
        // The tick is called directly rather than waiting for a real timer, and the button keeps
        // its own text with a second line showing the 5 passed here.
        dialog.onDismissTimerTick(5, 1)
        assertEquals("Got it\nCloses in 5 s", button.text.toString())
    }

    /**
     * Collects every descendant whose text contains the string, case-insensitively, and single()
     * fails unless exactly one view matches.
     */
    private fun android.view.View.findViewsWithText(text: String): TextView =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
}
