/*
 * Declares what an implementation supplies to the offline package downloader: the application,
 * HTTP adapter, logger, update host, token, city, poll interval and environment.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * 提供离线包的参数和能力
 */
@ServiceProvider
interface PkgDownloadProvider {
    fun getApplication(): Application

    /**
     * Nullable returns may come back null, so callers need a fallback.
     */
    fun getHttpAdapter(): IHttpAdapter?

    fun getLogger(): Logger

    fun getUpdateHost(): String?

    fun getToken(): String?

    fun getCityId(): String?

    fun pollInterval(): Int?  //轮询间隔

    fun getXenv(): String
}
