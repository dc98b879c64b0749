/*
 * Checks SignAgreementBiz.requestSignAgreement against a MockWebServer, sorting callback answers
 * into responses and errors. A good answer is parsed into a BaseNetResponse, while an HTTP failure
 * or an unparsable body reaches onReceiveError.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignAgreementBizTest {
    private val responses = mutableListOf<BaseNetResponse>()
    private val errors = mutableListOf<BaseNetResponse>()
    private val callback = object : NetRequestCallback<BaseNetResponse> {
        override fun onReceiveResponse(id: String, response: BaseNetResponse) { responses += response }
        override fun onReceiveError(id: String, error: BaseNetResponse) { errors += error }
    }

    /**
     * Launched on MainScope, so the call only runs when awaitMain idles the main looper.
     */
    private fun sign() = MainScope().launch { SignAgreementBiz.requestSignAgreement("login", "doc7", callback) }

    @Test fun sendsTheAgreementAndParsesTheAnswer() {
        val server = startServer("""{"errno":0,"errmsg":"signed"}""")
        sign()
        awaitMain { responses.isNotEmpty() }
        val request = server.takeRequest()
        assertEquals("/dSignAgreement/index", request.path)
        val body = request.body.readUtf8()
        // Form-encoded fields come in a fixed order, and the token is empty with no driver signed
        // in.
        assertTrue(body, body.startsWith("scene=login&doc_id=doc7&token=&device_id="))
        assertTrue(body, body.contains("company_id=1"))
        assertEquals("signed", responses.single().errmsg)
    }

    @Test fun reportsHttpFailuresAndUnparsableBodies() {
        val server = startServer()
        // Answers are queued in order: the first call gets 503 and the second gets the non-JSON
        // body.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("not json"))
        sign()
        awaitMain { errors.size == 1 }
        sign()
        awaitMain { errors.size == 2 }
        // The HTTP code becomes the errno, and a parse failure gets NetManager.ERRNO_PARSE.
        assertEquals(listOf(503, NetManager.ERRNO_PARSE), errors.map { it.errno })
        assertTrue(responses.isEmpty())
    }
}
