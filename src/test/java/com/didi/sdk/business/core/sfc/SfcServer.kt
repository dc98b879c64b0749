package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.api.HostConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/** A server the host setting points at, answering each API path with its body (null: HTTP 500). */
fun serve(vararg answers: Pair<String, String?>): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            answers.toMap()[request.path!!.removePrefix("/")]?.let { MockResponse().setBody(it) }
                ?: MockResponse().setResponseCode(500)
    }
    start()
    System.setProperty(HostConfig.PROPERTY, url("/").toString())
}

/** The next request to the API path. */
fun MockWebServer.requestTo(api: String): RecordedRequest {
    while (true) {
        val request = takeRequest(5, TimeUnit.SECONDS)!!
        if (request.path == "/$api") return request
    }
}

/** The form params of the request. */
val RecordedRequest.form: Map<String, String>
    get() = body.readUtf8().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
