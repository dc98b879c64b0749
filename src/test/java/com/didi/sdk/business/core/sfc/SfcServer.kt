package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.api.HostConfig
import com.peltelin.driver.awaitMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

/** A server the host setting points at, answering each API path with its body (null: HTTP 500). */
class SfcServer(vararg answers: Pair<String, String?>) {
    private val bodies = answers.toMap()
    private val requests = ConcurrentHashMap<String, LinkedBlockingQueue<RecordedRequest>>()

    init {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val api = request.path!!.removePrefix("/")
                queue(api).add(request)
                return bodies[api]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
            }
        }
        server.start()
        System.setProperty(HostConfig.PROPERTY, server.url("/").toString())
    }

    private fun queue(api: String) = requests.getOrPut(api) { LinkedBlockingQueue() }

    /** The next request to the API path, running the main looper while it is awaited. */
    fun requestTo(api: String): RecordedRequest {
        awaitMain { queue(api).isNotEmpty() }
        return queue(api).poll()!!
    }

    /** How many requests to the API path have come and not been taken. */
    fun pending(api: String) = queue(api).size
}

fun serve(vararg answers: Pair<String, String?>) = SfcServer(*answers)

/** The form params of the request. */
val RecordedRequest.form: Map<String, String>
    get() = body.readUtf8().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
