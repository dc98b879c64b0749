package com.didi.sdk.business.core.sfc.pre

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants

/** A travel's page before departure: the web page of its detail under its title. */
class SFCTravelBeforeDetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty()) })
    }

    class Navigator {
        /** Opens the travel's page over the activity; nothing without one. */
        fun open(activity: FragmentActivity?, travelId: String, title: String? = null, url: String? = null) {
            activity ?: return
            activity.startActivity(Intent(activity, SFCTravelBeforeDetailActivity::class.java)
                .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID, travelId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url))
        }
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        val navigator = Navigator()
    }
}
