/*
 * Tests for PrivacyProtocolManager: initPassport sets up the libraries in partial-authorization
 * mode and gives the login library its law list and signed check. The web handler opens decoded
 * https links in the browser, opens the sign-in page for the app's login link, and refuses every
 * other URL. Sign-in pages shown are counted by log entries under the "LoginApi" tag.
 */
package com.peltelin.driver.other.privacy

import android.content.Intent
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LoginService
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.PassportRegistry
import com.didi.sdk.foundation.net.NetManager
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting.OMGUserState
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.ProtocolUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PrivacyProtocolManagerTest {
    private val app = DriverApp.getInstance()
    private val manager = PrivacyProtocolManager
    private fun signInPagesShown() = ShadowLog.getLogsForTag("LoginApi").size

    @Test fun initPassportStartsTheLibrariesAndHandsTheLawsToLogin() {
        manager.initPassport(app)
        // Before any agreement, analytics and the passport library both run partially authorized.
        assertEquals(OMGUserState.OMGUserStatePartialAuthorized, OmegaSDK.getUserState())
        assertTrue(PassportRegistry.getInstance().config!!.isPartialAuthorized)
        assertNotNull(Logger2.getInstance().config)
        assertNotNull(NetManager.getInstance().netConfig)
        assertNotNull(BusinessApi.get().config)

        // The laws are expected in order, each as a title paired with its URL.
        val config = LoginService.getInstance().initConfig!!
        assertEquals(listOf("Service Agreement" to ProtocolUrls.getCustomerServiceUrl(), "Privacy Policy" to ProtocolUrls.getPrivacyPolicyUrl()),
            config.getLawList().map { it.title to it.url })
        assertFalse(config.isPrivacyProtocolSigned())
        PrivacyPermissionStore.getInstance().setPrivacyAgreed(true)
        // The config's signed check reads the current agreement, so it changes to true without
        // another initPassport call.
        assertTrue(config.isPrivacyProtocolSigned())
    }

    @Test fun webLinksOpenTheBrowserOrSignInOrAreLeft() {
        val handler = manager.webHandler
        // The uri parameter is URL-decoded and opened as a browsable ACTION_VIEW intent. It needs
        // FLAG_ACTIVITY_NEW_TASK because it is started from the application context, not from an
        // activity.
        assertTrue(handler.handleUrlLoading(app, "openbrowse://go?uri=https%3A%2F%2Fexample.org%2Fa"))
        val browse = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://example.org/a", browse.dataString)
        assertTrue(browse.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && browse.hasCategory(Intent.CATEGORY_BROWSABLE))

        // A decoded file URL is refused, as are a missing uri parameter, the app's own scheme with
        // another host, a plain https link and null.
        assertFalse(handler.handleUrlLoading(app, "openbrowse://go?uri=file%3A%2F%2F%2Fetc"))
        assertFalse(handler.handleUrlLoading(app, "openbrowse://go"))
        assertFalse(handler.handleUrlLoading(app, "peltelindriver://home"))
        assertFalse(handler.handleUrlLoading(app, "https://example.org/a"))
        assertFalse(handler.handleUrlLoading(app, null as String?))
        // None of the refused links started an activity.
        assertNull(shadowOf(app).nextStartedActivity)

        assertTrue(handler.handleUrlLoading(app, "peltelindriver://login"))
        assertEquals(1, signInPagesShown())
    }
}
