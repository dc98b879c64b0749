/*
 * Tests how security-call push messages are handled. Without CALL_PHONE permission, the message is
 * reported to the server and no call starts. With the permission, a call starts for the first
 * valid message, and further messages are dropped while it is active. After endCall, a new message
 * starts a call again.
 */
package com.peltelin.driver.smartcall

import android.Manifest
import com.didi.sdk.business.core.smartcall.api.SmartCallApi
import com.didi.sdk.push.PushClient
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecurityCallTest {
    /**
     * The JSON is delivered through PushClient as raw bytes.
     */
    private fun push(json: String) = PushClient.getClient().deliver(990005, json.toByteArray())

    @Test fun securityCallShowsOnceOrReportsNoPermission() {
        val server = startServer("""{"errno":0}""")
        PushInitHelper.init(DriverApp.getInstance())
        push("""{"phone_id":"p1","phone_type":2,"oid":"o1"}""")
        awaitMain { server.requestCount == 1 }
        val report = server.takeRequest()
        assertEquals("/dUploadCallStatus", report.path)
        // The report posts the message's oid, phone_id and phone_type with status 4 as a form
        // body, and no call is started.
        assertEquals("oid=o1&phone_id=p1&phone_type=2&status=4", report.body.readUtf8())
        assertNull(SmartCallApi.getInstance().currentCall)

        shadowOf(DriverApp.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE)
        // A "null" payload starts nothing and sends no report.
        push("null")
        push("""{"phone_id":"p2","phone_type":1,"oid":"o2"}""")
        push("""{"phone_id":"p3","phone_type":1,"oid":"o3"}""")
        awaitMain { SmartCallApi.getInstance().currentCall != null }
        assertTrue(SmartCallApi.getInstance().isSecurityCallActive)
        assertEquals("o2", SmartCallApi.getInstance().currentCall!!.oid)
        // o3 arrived while the o2 call was active. It was dropped, and it sent no further report.
        assertEquals(1, server.requestCount)

        SmartCallApi.getInstance().endCall()
        push("""{"phone_id":"p4","phone_type":1,"oid":"o4"}""")
        awaitMain { SmartCallApi.getInstance().currentCall != null }
        // Once the call has ended, the next message starts a new call.
        assertEquals("o4", SmartCallApi.getInstance().currentCall!!.oid)
    }
}
