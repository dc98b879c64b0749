/*
 * Exercises VerifyServiceImpl against a MockWebServer one call at a time. call enqueues a canned
 * answer and runs the request with a callback that appends either the parsed bean or the
 * IOException to answers. It then waits on the main looper for a new entry and takes the recorded
 * request to check its path and JSON body. Because each call queues one answer and takes one
 * request, calls must not overlap. The tests check each method's path and fields, which field
 * carries the key under each op type, and how failures arrive.
 */
package com.kf.universal.auth.api.verify

import com.didi.unifylogin.api.LoginApi
import com.didichuxing.foundation.rpc.otrddhnurefrhueeevrec
import com.kf.universal.auth.api.verify.bean.BindUrlBean
import com.kf.universal.auth.api.verify.bean.IdentityBean
import com.kf.universal.auth.api.verify.bean.UnionIdBean
import com.kf.universal.auth.api.verify.bean.VerifyBean
import com.peltelin.driver.awaitMain
import com.peltelin.driver.startServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VerifyServiceTest {
    private val answers = mutableListOf<Any>()
    private val server: MockWebServer = startServer()
    private val service = VerifyServiceImpl(RuntimeEnvironment.getApplication())

    /**
     * Success and failure land in one list, so a test can check by type which one came back.
     */
    private fun <T : Any> callback() = object : otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<T> {
        override fun onSuccess(result: T) { answers += result }
        override fun onFailure(e: IOException) { answers += e }
    }

    /** Makes one call against the given answer; returns the request's path and JSON body. */
    private fun call(answer: String, block: () -> Unit): Pair<String, JSONObject> {
        server.enqueue(MockResponse().setBody(answer))
        // Counting from the current size makes the wait react to this call's answer, not to
        // earlier ones.
        val before = answers.size
        block()
        awaitMain { answers.size > before }
        val request = server.takeRequest()
        return request.path to JSONObject(request.body.readUtf8())
    }

    @Test fun postsEachCallToItsPathAndHandsOnTheParsedBean() {
        // verifyIdentityV2 is given no token, yet its body carries "stored-token", so the service
        // reads the token of this login.
        LoginApi.getInstance().login("d1", "138", "stored-token")
        val pay = "/web_wallet/passenger/pay"
        val (listPath, list) = call("""{"errno":0,"errmsg":"ok"}""") {
            service.getChannelList("driver", "st", 7, true, 3, callback<VerifyBean>())
        }
        assertEquals("$pay/v2/channel/list", listPath)
        // The numbers and the boolean are compared as strings, e.g. 7 arrives as "7", so the body
        // holds them as strings.
        assertEquals(listOf("st", "7", "driver", "true", "3"),
            listOf("token", "unifiedProductId", "appSource", "needVipBigCard", "vipCardId").map { list.opt(it) })
        assertTrue(list.has("device_id"))
        assertEquals(0, (answers.last() as VerifyBean).errno)

        val (bindPath, bind) = call("""{"errno":0,"url":"https://bind.page/1"}""") {
            service.bindChannel(12, "st", callback<BindUrlBean>())
        }
        assertEquals("$pay/channel/bind" to "12", bindPath to bind["channel_id"])
        // Unlike the list call, bind nests device_id inside publicParam.
        assertTrue(bind.getJSONObject("publicParam").has("device_id"))
        assertEquals("https://bind.page/1", (answers.last() as BindUrlBean).url)

        val (v2Path, v2) = call("""{"errno":0}""") { service.verifyIdentityV2(5, 8, callback<IdentityBean>()) }
        assertEquals("$pay/v2/channel/identity/verify" to "stored-token", v2Path to v2["token"])

        val (unionPath, union) = call("""{"errno":0,"unionId":"u9"}""") {
            service.getUnionId("wxapp", "code1", callback<UnionIdBean>())
        }
        assertEquals("/webapp/platform/oauth2/code2UnionId", unionPath)
        assertEquals(listOf("code1", "weixin_mini", "pay_verify", "wxapp"),
            listOf("code", "source", "caller", "app_id").map { union[it] })
        assertEquals("u9", (answers.last() as UnionIdBean).unionId)
    }

    @Test fun verifyIdentitySendsTheOpenKeyUnderItsOpType() {
        // Types 1 to 3 each put the key under their own field; type 4 has no field, so op_type is
        // left out and only four keys remain.
        val keys = mapOf(1 to "open_id", 2 to "auth_code", 3 to "open_key", 4 to null)
        keys.forEach { (opType, key) ->
            val (path, body) = call("""{"errno":0}""") {
                service.verifyIdentity(12, "st", 8, opType, "k$opType", callback<IdentityBean>())
            }
            assertEquals("/web_wallet/passenger/pay/channel/identity/verify", path)
            if (key == null) {
                assertFalse(body.toString(), body.has("op_type"))
                assertEquals(listOf("channel_id", "publicParam", "token", "unifiedProductId"), body.keys().asSequence().sorted().toList())
            } else {
                // For opType 2 this expects op_type "2" and auth_code "k2".
                assertEquals("$opType" to "k$opType", body["op_type"] to body[key])
            }
        }
    }

    @Test fun failedCallsReachTheCallbackAsFailures() {
        server.enqueue(MockResponse().setResponseCode(500))
        service.getUnionId("wxapp", "code1", callback<UnionIdBean>())
        awaitMain { answers.isNotEmpty() }
        // A 200 with a body that is not JSON also ends in onFailure, like the 500 before it.
        server.enqueue(MockResponse().setBody("not json"))
        service.bindChannel(1, "st", callback<BindUrlBean>())
        awaitMain { answers.size == 2 }
        assertTrue(answers.toString(), answers.all { it is IOException })
        assertTrue(answers[0].toString().contains("500"))
    }
}
