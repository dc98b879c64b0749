package com.didi.sdk.foundation.net

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.apollo.removePrivacyHeader
import com.didi.sdk.foundation.net.apollo.removePrivacyParam
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Sends API requests over OkHttp and hands the answer, parsed from JSON into the callback's type,
 * to the callback on the main thread. While privacy is on, the headers and params the net config
 * marks as private are left out.
 */
class NetManager private constructor() {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var netConfig: NetConfig? = null

    @Volatile
    var isPrivacyEnabled = false

    fun <T> send(request: NetRequest, callback: NetRequestCallback<T>?) {
        val url = request.url
        val form = FormBody.Builder()
        LinkedHashMap(request.params).removePrivacyParam(url)?.forEach { (key, value) ->
            if (value != null) form.add(key, value.toString())
        }
        val builder = Request.Builder().url(url).post(form.build())
        LinkedHashMap(request.headers).removePrivacyHeader(url)?.forEach { (key, value) ->
            if (value != null) builder.header(key, value.toString())
        }
        val type = callback?.let { responseType(it.javaClass) } ?: BaseNetResponse::class.java
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                error(callback, url, ERRNO_NETWORK, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body()?.string() }
                if (!response.isSuccessful) {
                    return error(callback, url, response.code(), response.message())
                }
                val parsed: T? = try {
                    gson.fromJson(body, type)
                } catch (e: RuntimeException) {
                    return error(callback, url, ERRNO_PARSE, e.toString())
                }
                if (parsed == null) {
                    return error(callback, url, ERRNO_PARSE, "empty body")
                }
                mainHandler.post { callback?.onReceiveResponse(url, parsed) }
            }
        })
    }

    private fun error(callback: NetRequestCallback<*>?, url: String, errno: Int, errmsg: String) {
        mainHandler.post { callback?.onReceiveError(url, BaseNetResponse(errno, errmsg)) }
    }

    /** The T a callback class implements NetRequestCallback<T> with; null when it is not fixed. */
    private fun responseType(cls: Class<*>): Type? {
        var c: Class<*>? = cls
        while (c != null) {
            for (t in c.genericInterfaces) {
                if (t is ParameterizedType && t.rawType == NetRequestCallback::class.java) {
                    val arg = t.actualTypeArguments[0]
                    return if (arg is Class<*> || arg is ParameterizedType) arg else null
                }
            }
            c = c.superclass
        }
        return null
    }

    companion object {
        const val ERRNO_NETWORK = -1
        const val ERRNO_PARSE = -2
        private val INSTANCE = NetManager()

        @JvmStatic
        fun getInstance() = INSTANCE

        /** The url without the query params that are private while privacy is on. */
        @JvmStatic
        fun processUrl(url: String?): String? {
            if (url == null) return null
            val uri = Uri.parse(url)
            val query = LinkedHashMap<String, Any?>()
            uri.queryParameterNames.forEach { query[it] = uri.getQueryParameter(it) }
            val kept = query.removePrivacyParam(url)
            if (kept === query || kept == null) return url
            val builder = uri.buildUpon().clearQuery()
            kept.forEach { (key, value) -> builder.appendQueryParameter(key, value?.toString()) }
            return builder.build().toString()
        }
    }
}
