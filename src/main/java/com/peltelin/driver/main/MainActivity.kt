/*
 * Fills the window's content area with the home fragment that the HomeBusinessServiceProvider
 * supplies, and start opens it.
 */
package com.peltelin.driver.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didichuxing.foundation.spi.ServiceLoader

/** The home page (GrayWhitePages names it): shows the home business's screen. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores the fragment it already holds, so
        // replacing it again would only build a second copy.
        if (savedInstanceState != null) return
        // With no provider, or no fragment from it, the activity stays empty.
        val home = ServiceLoader.load(HomeBusinessServiceProvider::class.java).get()?.getHHHomeFragment() ?: return
        supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, MainActivity::class.java))
    }
}
