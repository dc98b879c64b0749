/*
 * Checks GreyStyleManager with the driver's flag request, storage and white pages. A server flag
 * of true is stored, the stored flag greys the home page at the next init, and a later false
 * answer clears it.
 */
package com.peltelin.driver.gray

import android.app.Activity
import android.view.View
import com.didi.sdk.business.core.sfc.SfcServer
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GreyStyleTest {
    private fun layer(activity: Class<out Activity>) =
        Robolectric.buildActivity(activity).setup().get().window.decorView.layerType

    @Test fun serverFlagIsStoredAndAStoredFlagGreysTheHomePage() {
        val app = DriverApp.getInstance()
        val storage = DriverGreyStyleFlagStorage(app)
        SfcServer("getIndexGrayStyle" to """{"errno":0,"data":{"grayStyle":true}}""").also {
            GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), storage, GrayWhitePages.whitePages)
        }.requestTo("getIndexGrayStyle")
        // Polls up to 100 times at 20 ms, about 2 s, for the background answer to reach storage.
        repeat(100) { if (!storage.isEnabled()) Thread.sleep(20) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The flag arrived after init, so the home page opens ungreyed until hookActivity sets a
        // hardware layer.
        assertEquals(View.LAYER_TYPE_NONE, home.window.decorView.layerType)
        GreyStyleManager.hookActivity(home)
        assertEquals(View.LAYER_TYPE_HARDWARE, home.window.decorView.layerType)

        // The next start (DriverApp inits the same way): the stored flag greys the home page only.
        val server = SfcServer("getIndexGrayStyle" to """{"errno":0,"data":{"grayStyle":false}}""")
        // A new storage reads the stored true before any new request is made.
        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), DriverGreyStyleFlagStorage(app), GrayWhitePages.whitePages)
        assertEquals(View.LAYER_TYPE_HARDWARE, layer(MainActivity::class.java))
        // A plain Activity keeps no layer.
        assertEquals(View.LAYER_TYPE_NONE, layer(Activity::class.java))
        server.requestTo("getIndexGrayStyle")
        repeat(100) { if (storage.isEnabled()) Thread.sleep(20) }
        assertEquals(false, storage.isEnabled())
    }
}
