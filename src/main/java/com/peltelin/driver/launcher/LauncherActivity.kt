package com.peltelin.driver.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.R
import com.peltelin.driver.app.ProtocolUrls
import com.peltelin.driver.other.privacy.PrivacyProtocolManager

/**
 * The first screen: sends a signed-out driver to sign in, and shows everyone else the privacy
 * policy, whose links lead on.
 */
class LauncherActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (PrivacyProtocolManager.getLauncherSetupPage()) {
            PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN,
            PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE -> PrivacyProtocolManager.gotoLogin(this)
            PrivacyProtocolManager.LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG -> showHome()
            else -> {
                setContentView(R.layout.activity_launcher)
                PrivacyProtocolManager.webHandler.configPrivacyWebView(findViewById<WebView>(R.id.privacy_web_view))
                    .loadUrl(ProtocolUrls.getPrivacyPolicyUrl())
            }
        }
    }

    /** A signed-in driver who has agreed goes on to the home business's screen. */
    private fun showHome() {
        val home = ServiceLoader.load(HomeBusinessServiceProvider::class.java).get()?.getHHHomeFragment() ?: return
        supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, extras: Bundle?) {
            val intent = Intent(context, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
