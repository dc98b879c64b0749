/*
 * Serves web requests from downloaded offline bundles, as one link in a WebResourceInterceptor
 * chain. intercept takes the request url, decodes it, strips the query and asks OfflinePkgMgr for
 * a matching bundle stream. On a hit it builds a CacheWebResource with the file bytes, a mime type
 * taken from the url, the OFFLINE status and headers that mark the source and allow any origin,
 * and the chain stops there. On a miss, an empty url or an undecodable url, it hands the request
 * to the next interceptor.
 */
package com.didi.onehybrid.offline

import com.didi.onehybrid.business.FUSION_HEADER_ACCESS_ORIGIN
import com.didi.onehybrid.business.FUSION_HEADER_KEY
import com.didi.onehybrid.business.FUSION_HEADER_SOURCE_OFFLINE
import com.didi.onehybrid.business.OFFLINE
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor.Chain
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.MimeTypeUtil
import com.didichuxing.pkg.download.OfflinePkgMgr
import java.io.InputStream
import java.net.URLDecoder

class OfflineBundleInterceptor : WebResourceInterceptor {

    private val TAG = "OfflineBundleInterceptor"

    override fun intercept(chain: Chain): ICacheWebResource? {
        var request = chain.request()

        // A null url becomes an empty string, which skips the lookup and falls through to
        // chain.proceed.
        var urlStr = request.getUrl()?.toString()?:""
        var offlineStream: InputStream? = null
        if (urlStr.length > 0) {
            // URLDecoder turns '+' into a space; a url with a malformed percent escape goes on down
            // the chain, as an undecodable url.
            val decodedUrl = try {
                URLDecoder.decode(urlStr, "UTF-8")
            } catch (e: IllegalArgumentException) {
                return chain.proceed(request)
            }

            // Only the first '?' counts: for a/b.html?x=1?y, lookupUrl is a/b.html.
            val paramsIndex = decodedUrl.indexOf("?")

            // drop the query part of the decoded url
            val lookupUrl = if (paramsIndex != -1) {
                decodedUrl.substring(0, paramsIndex)
            } else {
                decodedUrl
            }
            offlineStream = OfflinePkgMgr
                    .getInstance()
                    .getPkgOffline(lookupUrl)
            FusionLog.log(TAG, "try get Offline bundle path:" + lookupUrl)
        }

        if (offlineStream != null) {
            val res = CacheWebResource()
            res.encoding = "UTF-8"
            // The mime type is looked up from the raw urlStr, not from the decoded lookupUrl.
            val mimeType = MimeTypeUtil.getMimeType(urlStr)
            FusionLog.log(TAG, "request url mimeType is " + mimeType)
            res.mimeType = mimeType
            // The whole bundle file is read into memory, and the file is closed.
            res.data = offlineStream.use { it.readBytes() }
            res.statusCode = OFFLINE
            val map: MutableMap<String, String?> = HashMap()
            map[FUSION_HEADER_KEY] = FUSION_HEADER_SOURCE_OFFLINE
            map[FUSION_HEADER_ACCESS_ORIGIN] = "*"
            res.responseHeaders = map
            FusionLog.log(TAG, "offline bundle hit  " + urlStr)
            return res
        }
        return chain.proceed(request)
    }
}
