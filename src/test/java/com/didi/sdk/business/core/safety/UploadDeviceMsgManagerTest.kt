/*
 * Checks that UploadDeviceMsgManager.upload posts a JSON body to dUploadDeviceReportMsg/index. The
 * body's param field holds the Gson-serialised ReportMsg encoded as Base64, and each result is
 * logged under the SafetyCollect tag. The mock server answers three uploads in order: errno 0,
 * errno 7 with a message, then an HTTP 500. The test waits for one more log line before sending
 * the next upload, so each reply pairs with exactly one upload.
 */
package com.didi.sdk.business.core.safety

import android.util.Base64
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UploadDeviceMsgManagerTest {
    /**
     * Only messages under SafetyCollect are read; their count is how the test knows each
     * asynchronous upload has finished.
     */
    private fun logs() = ShadowLog.getLogsForTag("SafetyCollect").map { it.msg }

    @Test fun reportGoesUpAsBase64JsonAndOnlyErrnoZeroIsASuccess() {
        val server = startServer("""{"errno":0}""", """{"errno":7,"errmsg":"busy"}""")
        server.enqueue(MockResponse().setResponseCode(500))
        val msg = ReportMsg(CollectType.BLUETOOTH, GrantStatus.GRANTED, ToggleStatus.OPEN, listOf(mapOf("name" to "car kit")))
        UploadDeviceMsgManager.upload("bt", msg)
        awaitMain { logs().size == 1 }
        val request = server.takeRequest()
        assertEquals("/dUploadDeviceReportMsg/index", request.path)
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"))
        val param = Gson().fromJson(request.body.readUtf8(), JsonObject::class.java)["param"].asString
        // Decoding with NO_WRAP and comparing against Gson's own output for msg checks that the
        // payload is exactly that JSON, including the single map with name set to car kit.
        assertEquals(Gson().toJson(msg), String(Base64.decode(param, Base64.NO_WRAP)))

        UploadDeviceMsgManager.upload("wifi", msg)
        awaitMain { logs().size == 2 }
        UploadDeviceMsgManager.upload("wifi", msg)
        awaitMain { logs().size == 3 }
        // The 500 reply has no body to parse, so it is logged with errno=null and errmsg=null,
        // while errno 7 is logged with the server's errmsg.
        assertEquals(listOf("bt, upload success", "wifi, upload fail, errno=7, errmsg=busy", "wifi, upload fail, errno=null, errmsg=null"), logs())
        server.shutdown()
    }
}
