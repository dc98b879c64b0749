package com.didi.drn.download.pkg.utils

import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import okhttp3.HttpUrl

object UrlUtils {
    /** The coroutine context bundle downloads and unpacking run in. */
    val downloadContext: CoroutineContext = CoroutineName("DRN-Bundle-Download")

    /** 32 random hex characters, keeping apart the files of downloads of one bundle. */
    fun randomKey(): String = UUID.randomUUID().toString().replace("-", "")
}

fun downloadContext(): CoroutineContext = UrlUtils.downloadContext

/** The url's scheme, host and port, ending in "/" (a Retrofit base URL). */
fun getBaseUrl(url: String): String = HttpUrl.get(url).resolve("/").toString()

/** The rest of the url, relative to getBaseUrl. */
fun getRelativePath(url: String): String = url.removePrefix(getBaseUrl(url))
