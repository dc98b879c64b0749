/*
 * Sends the user to a first page based on the page PrivacyProtocolManager reports. The login and
 * browse pages both open sign-in, and the privacy-dialog page opens MainActivity and closes this
 * screen. Any other value shows the launcher layout, with the privacy policy loaded into a WebView
 * set up by the manager's web handler. start opens this activity from any Context.
 */
package com.peltelin.driver.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.app.ProtocolUrls
import com.peltelin.driver.main.MainActivity
import com.peltelin.driver.other.privacy.PrivacyProtocolManager

/**
 * The first screen: sends a signed-out driver to sign in, a signed-in driver who has agreed to the
 * home page, and shows everyone else the privacy policy, whose links lead on.
 */
class LauncherActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (PrivacyProtocolManager.getLauncherSetupPage()) {
            // The browse page has no branch of its own; it falls through to the same gotoLogin
            // call as the login page.
            PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN,
            PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE -> PrivacyProtocolManager.gotoLogin(this)
            PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG -> {
                MainActivity.start(this)
                // Finishing here takes the launcher off the back stack, so Back from the home page
                // does not return to it.
                finish()
            }
            else -> {
                setContentView(R.layout.activity_launcher)
                // configPrivacyWebView returns the WebView it configures, so loadUrl runs on that
                // same, already configured view.
                PrivacyProtocolManager.webHandler.configPrivacyWebView(findViewById<WebView>(R.id.privacy_web_view))
                    .loadUrl(ProtocolUrls.getPrivacyPolicyUrl())
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, extras: Bundle?) {
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity Context, such as the
            // Application.
            val intent = Intent(context, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null bundle adds no extras.
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
