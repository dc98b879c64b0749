/*
 * Supplies the offline package SDK with the app's context, network, logging and request values.
 * Each getter reads its value at call time, so token, city and host follow the current driver and
 * host config. HttpAdapter runs requests on the shared OkHttp client and throws IOException on any
 * non-2xx status, so the SDK sees failures as exceptions. Logs go to Logger2 under the SDK's log
 * name.
 */
package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.sdk.business.api.DriverAccount
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.SdkContext
import com.didi.sdk.foundation.net.NetManager
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.core.XEnv
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.app.DriverApp
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * The app's values for the offline web packages (listed in META-INF/services): packages come from
 * the app's host setting, asked for with the signed-in driver's token and city, over the app's
 * OkHttp client.
 */
class PkgDownloadProviderImpl : PkgDownloadProvider {
    override fun getApplication(): Application = DriverApp.getInstance()

    override fun getHttpAdapter(): IHttpAdapter = HttpAdapter

    override fun getLogger(): Logger = PkgLogger

    override fun getUpdateHost(): String = NetManager.buildBaseUrl(HostConfig.getInstance().getHost())

    override fun getToken(): String? = DriverAccount.current().token()

    override fun getCityId(): String = LocationInfo.current().getCityId().toString()

    override fun pollInterval(): Int = PkgConstant.INTERVAL

    override fun getXenv(): String = XEnv.ONLINE.xEnvValue()

    private object HttpAdapter : IHttpAdapter {
        // Each param is added as an encoded query parameter. HttpUrl.get throws
        // IllegalArgumentException on a malformed url.
        override fun get(url: String, params: Map<String, String>): String {
            val query = HttpUrl.get(url).newBuilder()
            params.forEach { (key, value) -> query.addQueryParameter(key, value) }
            // use closes the response once the body string has been read.
            return call(query.build().toString()).use { it.body()!!.string() }
        }

        override fun download(url: String, file: File) {
            // Streams the body into the file, replacing what was there, and closes both the
            // response and the file stream afterwards.
            call(url).use { response -> file.outputStream().use { response.body()!!.byteStream().copyTo(it) } }
        }

        private fun call(url: String): Response {
            val response = SdkContext.getInstance().okHttpClient.newCall(Request.Builder().url(url).build()).execute()
            if (!response.isSuccessful) {
                // The response is closed here because, when this throws, the caller never gets it
                // to close.
                response.close()
                throw IOException("HTTP ${response.code()} $url")
            }
            return response
        }
    }

    private object PkgLogger : Logger {
        override fun info(message: String) = Logger2.getInstance().i(PkgConstant.LOG_NAME, message)

        override fun error(message: String, error: Throwable?) = Logger2.getInstance().e(PkgConstant.LOG_NAME, message, error)
    }
}
