package com.peltelin.driver.gray

import android.app.Activity
import android.view.View
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class MainActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class GreyStyleTest {
    private fun layer(activity: Class<out Activity>) =
        Robolectric.buildActivity(activity).setup().get().window.decorView.layerType

    @Test fun serverFlagIsStoredAndAStoredFlagGreysTheWhitePages() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"grayStyle":true}}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"grayStyle":false}}"""))
        System.setProperty(HostConfig.PROPERTY, server.url("/").toString())
        val app = DriverApp.getInstance()
        val storage = DriverGreyStyleFlagStorage(app)

        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), storage, GrayWhitePages.whitePages)
        assertEquals("/getIndexGrayStyle", server.takeRequest().path)
        repeat(100) { if (!storage.isEnabled()) Thread.sleep(20) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.LAYER_TYPE_NONE, home.window.decorView.layerType)
        GreyStyleManager.hookActivity(home)
        assertEquals(View.LAYER_TYPE_HARDWARE, home.window.decorView.layerType)

        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), DriverGreyStyleFlagStorage(app), GrayWhitePages.whitePages)
        assertEquals(View.LAYER_TYPE_HARDWARE, layer(MainActivity::class.java))
        assertEquals(View.LAYER_TYPE_NONE, layer(Activity::class.java))
        server.takeRequest()
        repeat(100) { if (storage.isEnabled()) Thread.sleep(20) }
        assertEquals(false, storage.isEnabled())
        System.clearProperty(HostConfig.PROPERTY)
        server.shutdown()
    }
}
