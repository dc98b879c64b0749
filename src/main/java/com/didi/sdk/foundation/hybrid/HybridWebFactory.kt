package com.didi.sdk.foundation.hybrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.didi.onehybrid.FusionWebViewFactory

/** Makes the hybrid container's web pages. */
object HybridWebFactory {
    private const val URL = "url"

    /** A fragment showing the url in the hybrid container's web view. */
    @JvmStatic
    fun getWebFragment(url: String?): Fragment = WebFragment().apply { arguments = Bundle().apply { putString(URL, url) } }

    class WebFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            (FusionWebViewFactory().createWebView(inflater.context) as WebView).apply {
                arguments?.getString(URL)?.let { loadUrl(it) }
            }
    }
}
