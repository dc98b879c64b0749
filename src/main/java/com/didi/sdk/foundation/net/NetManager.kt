package com.didi.sdk.foundation.net

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.apollo.removePrivacyHeader
import com.didi.sdk.foundation.net.apollo.removePrivacyParam
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TypeUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import org.json.JSONObject

/**
 * Sends API requests over OkHttp (a form POST, a JSON POST, a multipart POST with files, or a GET
 * with its params in the query) and hands the answer, parsed from JSON into the callback's type, to the callback on the
 * main thread (on OkHttp's thread for a request whose thread type is WORKER). While privacy is on, the headers and params the net config marks as private are
 * left out.
 */
class NetManager private constructor(private val client: OkHttpClient) {
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var netConfig: NetConfig? = null

    @Volatile
    var isPrivacyEnabled = false

    @Suppress("UNCHECKED_CAST")
    fun send(request: NetRequest, callback: NetCallback<*>?) {
        val url = request.url
        val type = callback?.let {
            TypeUtils.typeArgument(it.javaClass, NetRequestCallback::class.java)
                ?: TypeUtils.typeArgument(it.javaClass, NetCallback::class.java)
        } ?: BaseNetResponse::class.java
        val post: (Runnable) -> Unit = if (request.threadType == ThreadType.WORKER) Runnable::run else { step -> mainHandler.post(step) }
        client.newCall(buildCall(request)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                error(callback, url, ERRNO_NETWORK, e.toString(), post)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body()?.string() }
                if (!response.isSuccessful) {
                    return error(callback, url, response.code(), response.message(), post)
                }
                val parsed: Any? = try {
                    gson.fromJson<Any>(body, type)
                } catch (e: RuntimeException) {
                    return error(callback, url, ERRNO_PARSE, e.toString(), post)
                }
                if (parsed == null) {
                    return error(callback, url, ERRNO_PARSE, "empty body", post)
                }
                post(Runnable { (callback as NetCallback<Any>?)?.onReceiveResponse(url, parsed) })
            }
        })
    }

    fun execute(request: NetRequest, callback: NetCallback<*>?) = send(request, callback)

    fun request(request: NetRequest, callback: NetCallback<*>?) = send(request, callback)

    /** Sends the request and hands the answer, parsed into T, to the callback. */
    fun <T> sendRequest(request: NetRequest, callback: NetRequestCallback<T>) = send(request, callback)

    /** Sends the request and hands the answer's bytes, unparsed, to the callback on the main thread. */
    fun sendRequest(request: NetRequest, callback: NetCallback<ByteArray>) {
        val id = request.tag ?: request.url
        client.newCall(buildCall(request)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                error(callback, id, ERRNO_NETWORK, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val bytes = response.use { it.body()?.bytes() }
                if (!response.isSuccessful || bytes == null) {
                    return error(callback, id, response.code(), response.message())
                }
                mainHandler.post { callback.onReceiveResponse(id, bytes) }
            }
        })
    }

    private fun buildCall(request: NetRequest): Request {
        val url = request.url
        val params = LinkedHashMap(request.params).removePrivacyParam(url).orEmpty()
        val builder = Request.Builder()
        if (request.method != NetRequestType.POST) {
            // A GET carries no body: its params and its JSON body's fields go in the query.
            val query = HttpUrl.get(url).newBuilder()
            val fields = request.body?.let { JSONObject(it) }
            (params + (fields?.keys()?.asSequence()?.associateWith { fields.get(it) } ?: emptyMap()))
                .forEach { (key, value) -> if (value != null) query.addQueryParameter(key, value.toString()) }
            builder.url(query.build())
        } else if (request.body != null) {
            builder.url(url).post(RequestBody.create(JSON, request.body))
        } else if (request.files.isNotEmpty()) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            params.forEach { (key, value) -> if (value != null) multipart.addFormDataPart(key, value.toString()) }
            request.files.forEach { (key, file) -> multipart.addFormDataPart(key, file.name, RequestBody.create(OCTET, file)) }
            builder.url(url).post(multipart.build())
        } else {
            val form = FormBody.Builder()
            params.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
            builder.url(url).post(form.build())
        }
        LinkedHashMap(request.headers).removePrivacyHeader(url)?.forEach { (key, value) ->
            if (value != null) builder.header(key, value.toString())
        }
        return builder.build()
    }

    private fun error(callback: NetCallback<*>?, url: String, errno: Int, errmsg: String,
                      post: (Runnable) -> Unit = { step -> mainHandler.post(step) }) {
        post(Runnable { callback?.onReceiveError(url, BaseNetResponse(errno, errmsg)) })
    }

    companion object {
        const val ERRNO_NETWORK = -1
        const val ERRNO_PARSE = -2
        private val INSTANCE = NetManager(OkHttpClient())

        @JvmField
        val instance = INSTANCE
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        private val OCTET = MediaType.parse("application/octet-stream")

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE

        /** A NetManager that sends through the given client. */
        @JvmStatic
        fun create(client: OkHttpClient) = NetManager(client)

        /** A base URL for paths that start with "/". */
        @JvmStatic
        fun buildBaseUrl(host: String) = host.trimEnd('/')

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
