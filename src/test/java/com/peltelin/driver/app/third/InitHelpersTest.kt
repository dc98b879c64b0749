/*
 * Checks what each init helper registers: the toggle query parameters and their refresh on login
 * change, a crash handler that logs and then passes the crash on, default attributes on tracked
 * events, and the upgrade host.
 */
package com.peltelin.driver.app.third

import android.util.Log
import com.didi.sdk.business.api.CarModelHolder
import com.didi.sdk.business.api.DriverInfoHolder
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.api.UpgradeManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InitHelpersTest {
    @Test fun toggleConfigAsksWithTheDriverAndRefreshesOnLoginChange() {
        CarModelHolder.getInstance().model = "M7"
        // paramsProvider is read at call time, so the car model set just above appears; unset
        // fields come back as empty strings and pid as null.
        val params = ToggleListenerRegistry.getInstance().config!!.paramsProvider()
        assertEquals(mapOf("model" to "M7", "car_level" to "", "registered_city" to "", "app_id" to "10001",
            "company_id" to "1", "package_name" to "com.peltelin.driver", "pid" to null), params)

        val seen = mutableListOf<Boolean>()
        ToggleListenerRegistry.getInstance().addListener("night_mode") { seen += it.enable() }
        Apollo.putToggle("night_mode", true, emptyMap<String, Any>())
        DriverInfoHolder.getInstance().notifyLoginStateChanged(false)
        // After the toggle is set and the login state changes, the listener has run exactly once,
        // with true.
        assertEquals(listOf(true), seen)
    }

    @Test fun loggerWritesCrashesDownWithTheBuiltConfig() {
        val previous = mutableListOf<Throwable>()
        // Installed before init so the test can see whether the logger's handler passes the crash
        // to the one it replaces.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> previous += e }
        LogInitHelper.init(DriverApp.getInstance())
        assertEquals("https://logs.example/", Logger2.getInstance().config!!.serverUrl)

        val crash = IllegalStateException("boom")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        // Exactly one line under the crash tag, at ERROR level, starting with the package and
        // holding the message.
        val written = ShadowLog.getLogsForTag(Logger2.CRASH_TAG).single()
        assertEquals(Log.ERROR, written.type)
        assertTrue(written.msg, written.msg.startsWith("app=com.peltelin.driver") && written.msg.contains("boom"))
        assertSame(crash, previous.single())
    }

    @Test fun trackedEventsCarryTheSourceAndTheBrand() {
        TrackInitHelper.init(DriverApp.getInstance())
        EventTracker.getInstance().trackEvent("hh_test_ck", mapOf("oid" to "o1"))
        val event = OmegaSDK.getEvents().last()
        assertEquals("hh_test_ck", event.eventId)
        // Defaults merge with the caller's attributes: source_type 2, company_id "1" and the app
        // name sit alongside oid.
        assertEquals(mapOf("source_type" to 2, "company_id" to "1", "s_app_name" to "com.peltelin.driver", "oid" to "o1"),
            event.attrs)
    }

    @Test fun upgradesComeFromTheBuiltInHost() {
        UpgradeInitHelper.init(DriverApp.getInstance())
        assertEquals(UpgradeInitHelper.API_HOST, UpgradeManager.getInstance().config!!.getHost())
    }
}
