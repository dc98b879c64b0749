/*
 * Launches LauncherActivity under Robolectric after saving which setup page it should show. The
 * home page shows the privacy policy in a WebView, whose settings and link handling are checked,
 * and the sign-in page makes the launcher finish at once.
 */
package com.peltelin.driver.launcher

import android.webkit.WebSettings
import android.webkit.WebView
import com.didi.sdk.business.api.DialogManager
import com.peltelin.driver.R
import com.peltelin.driver.app.ProtocolUrls
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Also the app's start command (README): launches the app and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    @Test fun startsOnThePrivacyPolicy() {
        PrivacyProtocolManager.saveLauncherSetupPage(PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_HOME)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.privacy_web_view)
        println("Screen: ${activity.javaClass.simpleName} showing ${shadowOf(web).lastLoadedUrl}")
        assertEquals(ProtocolUrls.getPrivacyPolicyUrl(), shadowOf(web).lastLoadedUrl)
        // The launcher becomes DialogManager's current activity.
        assertSame(activity, DialogManager.getInstance().activity)
        with(web.settings) {
            assertTrue(javaScriptEnabled && supportZoom() && builtInZoomControls && useWideViewPort && loadWithOverviewMode)
            assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, layoutAlgorithm)
        }

        val client = shadowOf(web).webViewClient
        // Ordinary links are taken over: the client returns true and loads them in the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/terms"))
        assertEquals("https://example.org/terms", shadowOf(web).lastLoadedUrl)
        // An openbrowse link is also handled, yet the view keeps the earlier page, so it is not
        // loaded here.
        assertTrue(client.shouldOverrideUrlLoading(web, "openbrowse://go?uri=https%3A%2F%2Fexample.org%2Fb"))
        assertEquals("https://example.org/terms", shadowOf(web).lastLoadedUrl)
    }

    @Test fun sendsASignedOutDriverToSignIn() {
        PrivacyProtocolManager.saveLauncherSetupPage(PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        println("Screen: ${activity.javaClass.simpleName} finished for sign-in")
        // On the saved sign-in page, the launcher is finishing right after setup.
        assertTrue(activity.isFinishing)
    }
}
