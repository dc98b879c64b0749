/*
 * Checks the hybrid web setup. After app start its config hands out services that are built once
 * and reused, and the container's log lines reach the app logger under the FusionKit tag.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.onehybrid.util.log.FusionLog
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.other.privacy.PrivacyPermissionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HybridInitHelperTest {
    @Test fun appStartHandsWebPagesTheAppsServicesEachBuiltOnce() {
        PrivacyPermissionStore.getInstance().setPrivacyAgreed(true)
        // Privacy consent is stored first, so onCreate goes on to set up the hybrid config.
        DriverApp.getInstance().onCreate()
        val config = HybridInitHelper.webServiceConfig!!
        val modeSettings = config.getModeSettingService()
        assertEquals(HybridInitHelper.BizModeSettingService::class, modeSettings::class)
        // Asking twice returns the same object, for both services.
        assertSame(modeSettings, config.getModeSettingService())
        assertSame(config.getOnlineService(), config.getOnlineService())
    }

    @Test fun theContainersLogReachesTheAppsLogger() {
        HybridInitHelper.init(DriverApp.getInstance())
        FusionLog.log("tag", "message")
        assertEquals("[ Fusion ] tag : message", ShadowLog.getLogsForTag("FusionKit").last().msg)
    }
}
