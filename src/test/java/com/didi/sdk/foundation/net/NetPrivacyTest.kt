/*
 * Checks that NetManager strips privacy-sensitive parameters and headers only while privacy mode
 * is on and the Apollo toggle allows it. send posts a request built from a Builder to a fresh mock
 * server and returns the form body the server received. Toggle changes take effect only after
 * ToggleListenerRegistry.refresh. The second test shows that a parser error control toggle is not
 * read at once but is persisted to storage.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.foundation.net.apollo.ParserErrorControlApollo
import com.didi.sdk.foundation.net.apollo.PrivacyParamsApollo
import com.didi.sdk.foundation.net.apollo.removePrivacyHeader
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetPrivacyTest {
    /**
     * Blocks until either callback fires, so the body is read only after the request has
     * completed. A new server is started on each call.
     */
    private fun send(builder: NetRequest.Builder): String {
        val server = startServer("""{"errno":0}""")
        var done = false
        NetManager.getInstance().send(builder.build(), object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String, response: BaseNetResponse) { done = true }
            override fun onReceiveError(id: String, error: BaseNetResponse) { done = true }
        })
        awaitMain { done }
        return server.takeRequest().body.readUtf8()
    }

    /**
     * A getter, so every use builds a fresh Builder with the same three params.
     */
    private val request get() = NetRequest.Builder().path("p").addParam("lat", 1.5).addParam("oid", "o1").addParam("device_id", "d1")

    @Test fun privateParamsStayOutOnlyWhilePrivacyIsOnAndTheToggleAllows() {
        NetInitHelper.init(DriverApp.getInstance())
        // Before any toggle is set, all three params are sent in their original order.
        assertEquals("lat=1.5&oid=o1&device_id=d1", send(request))

        Apollo.putToggle("kfdriver_privacy_remove_params", true, mapOf("allow_old_privacy_param_remove" to 1))
        ToggleListenerRegistry.getInstance().refresh()
        assertTrue(PrivacyParamsApollo.allowOldPrivacyParamRemove())
        // With param removal allowed, lat and device_id are dropped and oid is kept, both in form
        // bodies and in URL query strings.
        assertEquals("oid=o1", send(request))
        assertEquals("https://h/x?oid=o1", NetManager.processUrl("https://h/x?lat=2&oid=o1&device_id=d"))
        val headers = mutableMapOf<String, Any?>("ua" to "a", "device_id" to "d1", "app" to "b")
        // Header removal needs its own key. With only the param flag set, the headers come back
        // unchanged.
        assertEquals(headers, headers.removePrivacyHeader("https://h/x"))
        // The flag is given as the string "1" here, while the param flag above used the number 1;
        // both forms switch their flag on.
        Apollo.putToggle("kfdriver_privacy_remove_params", true, mapOf("allow_old_privacy_header_remove" to "1"))
        ToggleListenerRegistry.getInstance().refresh()
        // removePrivacyHeader returns a map without device_id, while the map it was called on
        // keeps its three entries.
        assertEquals(listOf("ua", "app"), headers.removePrivacyHeader("https://h/x")!!.keys.toList())
        assertEquals(3, headers.size)

        // Turning privacy off on NetManager brings back every param, even though the toggle still
        // allows removal.
        NetManager.getInstance().isPrivacyEnabled = false
        assertEquals("lat=1.5&oid=o1&device_id=d1", send(request))
        assertEquals("https://h/x?lat=2", NetManager.processUrl("https://h/x?lat=2"))
    }

    /**
     * The enabled toggle is not picked up, either at once or on refresh. Refresh only stores true
     * under PARSER_ERROR_CONTROL.
     */
    @Test fun parserErrorControlTakesTheToggleOnTheNextStart() {
        Apollo.putToggle("hhdriver_parser_error_control", true, emptyMap<String, Any>())
        assertFalse(ParserErrorControlApollo.getParserErrorControlControl())
        ToggleListenerRegistry.getInstance().refresh()
        assertFalse(ParserErrorControlApollo.getParserErrorControlControl())
        assertTrue(StorageServiceFactory.getInstance().getStorage("parser_error_control").getBoolean("PARSER_ERROR_CONTROL", false))
    }
}
