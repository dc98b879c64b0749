/*
 * Runs the resource, pinyin, time, double-click and drawable helpers against the app that
 * Robolectric starts. Resource lookups go through DriverApp, so getString, getColor and
 * getScreenHeight need no context argument. DoubleClickUtil keeps the time of the last accepted
 * click between calls, so the order of its two calls and the sleeps between them matter.
 */
package com.didi.sdk.tools

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.sdk.tools.utils.drawable.GradientConfig
import com.didi.sdk.tools.utils.drawable.ViewDrawables
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import com.didi.sdk.tools.utils.ktx.colorIntToHexString
import com.didi.sdk.tools.utils.ktx.getColor
import com.didi.sdk.tools.utils.ktx.getScreenHeight
import com.didi.sdk.tools.utils.ktx.getString
import com.didi.sdk.tools.utils.ktx.toPinYin
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test fun helpersReadTheAppSetUpAtStart() {
        assertEquals("Driver", getString(R.string.app_name))
        // The color is formatted as #AARRGGBB in upper case.
        assertEquals("#FFFF7A00", getColor(R.color.hh_login_protocol_color).colorIntToHexString())
        assertEquals("Driver", with(ExtFunctionUtil()) { R.string.app_name.getAsString() })
        assertEquals(DriverApp.getInstance().resources.displayMetrics.heightPixels, getScreenHeight())
        // With true every character becomes its syllable, giving "zhangsan". With false only
        // "zhang" is produced, and blank input gives null.
        assertEquals("zhangsan", "张三".toPinYin(true))
        assertEquals("zhang", "张三".toPinYin(false))
        assertNull("  ".toPinYin(true))
        // 3,725,999 ms is 1 h 2 min 5.999 s. The output shows minutes and whole seconds only, so
        // the hour and the 0.999 s are dropped.
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_999))
        // Two instants one hour apart that fall on the same calendar day in the default time zone.
        assertTrue(TimeUtil.isSameDay(1_700_000_000_000, 1_700_000_000_000 + 3_600_000))
        Thread.sleep(2)
        // The 2 ms sleep makes the gap since the last recorded click exceed the 1 ms window, so
        // this is not a fast click.
        assertFalse(DoubleClickUtil.isFastDoubleClick(1))
        Thread.sleep(2)
        // Only about 2 ms have passed, well inside 60,000 ms, so this counts as a fast double
        // click.
        assertTrue(DoubleClickUtil.isFastDoubleClick(60_000))

        // The two colors and the LEFT_RIGHT orientation from GradientConfig are applied to the
        // drawable it returns.
        val shape = ViewDrawables.createGradientDrawable(DriverApp.getInstance(), R.drawable.hh_shape_bg_btn_normal,
            GradientConfig(Color.RED, Color.BLUE, 4, orientation = GradientDrawable.Orientation.LEFT_RIGHT)) as GradientDrawable
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), shape.colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, shape.orientation)
        // A fresh load of the same resource still has no colors, so the returned drawable's
        // changes did not reach it.
        assertNull((DriverApp.getInstance().getDrawable(R.drawable.hh_shape_bg_btn_normal) as GradientDrawable).colors)
        val view = View(DriverApp.getInstance())
        ViewDrawables.roundCorners(view, 8f)
        // roundCorners turns on outline clipping for the view.
        assertTrue(view.clipToOutline)
    }
}
