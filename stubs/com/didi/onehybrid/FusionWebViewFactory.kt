// Stand-in for the hybrid web container's (FusionKit) web views: android.webkit.WebViews whose
// resource requests FusionEngine answers first.
package com.didi.onehybrid

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.onehybrid.android.webwrapper.WebResourceRequestImpl
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory

class FusionWebViewFactory : IWebViewFactory {
    override fun createWebView(context: Context): IWebView = FusionWebView(context)

    class FusionWebView(context: Context) : WebView(context), IWebView {
        init {
            webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest) =
                    FusionEngine.intercept(WebResourceRequestImpl(request))
            }
        }
    }
}
