/*
 * Tests the dialog and toast configs and the HH dialog fragments shown through DialogManager.
 * Shared helpers build a DialogInfo from a title and text/type button pairs, list the
 * AbsDialogFragment instances after running the main looper, and read a dialog's buttons as
 * TextViews. The tests cover config defaults, which fragment class each window style produces,
 * button styling and tap callbacks, and the countdown that dismisses a dialog after its showTime.
 */
package com.didi.sdk.business.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.dialog.DialogStyle
import com.didi.sdk.business.api.toast.ToastConfig
import com.didi.sdk.business.api.toast.ToastStyle
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment
import com.didi.sdk.business.view.dialog.hh.countdown.AbsDialogFragment
import com.peltelin.driver.app.DriverApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun dialogInfo(title: String, vararg buttons: Pair<String, Int>) = DialogInfo().apply {
    this.title = title
    // Only type 1 buttons are highlighted; the type value is copied as given.
    button = buttons.map { (text, type) -> DialogButtonInfo().also { it.text = text; it.type = type; it.is_highlight = type == 1 } }
}

/** The dialogs on the activity's screen, once the main looper has run. */
fun FragmentActivity.dialogs(): List<AbsDialogFragment> {
    // DialogFragment.show commits asynchronously, so the looper must run before the fragment
    // manager lists a new dialog.
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>()
}

/**
 * Expects the button group to be a LinearLayout whose every child is a TextView; anything else
 * throws ClassCastException.
 */
fun AbsDialogFragment.buttons() = (buttonGroup() as LinearLayout).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test fun configsNeedTheApp() {
        // Building either config without app(...) throws UninitializedPropertyAccessException,
        // even when only a style is set.
        assertThrows(UninitializedPropertyAccessException::class.java) { DialogConfig.build { dialogStyle(DialogStyle.KF) } }
        assertThrows(UninitializedPropertyAccessException::class.java) { ToastConfig.build { toastStyle(ToastStyle.KF) } }
        assertEquals(DialogStyle.HH, DialogConfig.build { app(DriverApp.getInstance()) }.dialogStyle)
        assertEquals(ToastStyle.HH, ToastConfig.build { app(DriverApp.getInstance()) }.toastStyle)
    }

    @Test fun dialogServiceShowsTheWindowStylesFactoryDialogAndHandsOnTaps() {
        val taps = mutableListOf<String>()
        val bottom = dialogInfo("Offline soon", "Stay" to 1, "Leave" to 2)
        assertNotNull(DialogManager.getInstance().showDialog(activity, bottom) { type, index, button -> taps += "$type $index ${button.text}" })
        val notice = dialogInfo("Notice").apply { windowStyle = 1 }
        assertNotNull(DialogManager.getInstance().show(activity, notice))
        // Fragments come back in the order they were shown: the default window style gives
        // HHDialogFragment, and windowStyle 1 gives HHNoticeDialogFragment.
        val (first, second) = activity.dialogs()
        assertEquals(HHDialogFragment::class.java, first.javaClass)
        assertEquals(HHNoticeDialogFragment::class.java, second.javaClass)

        val (stay, leave) = first.buttons()
        // The highlighted Stay button gets white text on an #FF7A00 background, and the plain
        // Leave button gets black text.
        assertEquals(Color.WHITE, stay.currentTextColor)
        assertEquals(Color.BLACK, leave.currentTextColor)
        assertEquals(Color.parseColor("#FF7A00"), (stay.background as GradientDrawable).color!!.defaultColor)
        // Tapping Leave must report type 2, index 1 and its text, and close that dialog while the
        // notice stays.
        leave.performClick()
        assertEquals(listOf("2 1 Leave"), taps)
        assertEquals(listOf(second), activity.dialogs())
    }

    @Test fun countdownTicksEachSecondAndDismissesAtTheEnd() {
        // showTime is read in milliseconds here: 3000 gives the three-second countdown checked
        // below.
        val dialog = TickingDialog(dialogInfo("Grab failed").apply { showTime = 3000 })
        dialog.show(activity.supportFragmentManager, null)
        // Runs the looper once so the dialog is on screen before the clock moves.
        activity.dialogs()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(dialog), activity.dialogs())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(emptyList<AbsDialogFragment>(), activity.dialogs())
        // each second: the seconds left and shown make up the 3 s, one more shown each time
        assertTrue(dialog.ticks.toString(), dialog.ticks.size >= 2 && dialog.ticks.all { it.first + it.second == 3 })
        // With ticks (2, 1) and (1, 2), the shown seconds must be 1 then 2, counting up by one
        // from the first tick.
        assertEquals(dialog.ticks.indices.map { dialog.ticks[0].second + it }, dialog.ticks.map { it.second })
    }
}

/**
 * Records every countdown tick as a pair of seconds left and seconds shown, for the countdown
 * test.
 */
class TickingDialog(info: DialogInfo) : HHDialogFragment(info) {
    val ticks = mutableListOf<Pair<Int, Int>>()

    override fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        ticks += timeLeftInSecond to timeShownInSecond
    }
}
