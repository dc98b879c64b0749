/*
 * Drives the comment and car-circle service locators against a MockWebServer whose base URL is
 * published through the HostConfig.PROPERTY system property. The dispatcher records each request's
 * path and body. It answers errno 0, except for /delExpGreat, which gets HTTP 500. All five calls
 * share one callback that stores a result's class name and errno, or "failed", in answers. The
 * test then pumps the main looper until five answers arrive or the wait runs out.
 */
package com.didi.sdk.keyreport

import android.os.Looper
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.keyreport.userexp.CommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.driver.app.DriverApp
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UserExpTest {
    /**
     * Filled from callbacks that run when the main looper is idled below.
     */
    private val answers = mutableListOf<Any>()
    private val callback = object : RpcService.Callback<BaseNetResponse> {
        override fun onSuccess(result: BaseNetResponse) { answers += "${result.javaClass.simpleName} ${result.errno}" }
        override fun onFailure(e: IOException) { answers += "failed" }
    }

    /**
     * Unchecked cast: the same callback object serves every call, whatever result type the call
     * declares, and onSuccess reads each result as a BaseNetResponse.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> cb() = callback as RpcService.Callback<T>

    @Test fun commentsAreFetchedPostedAndLikedAtTheHostSetting() {
        // A thread-safe list, because the dispatcher runs on the server's threads while the test
        // thread reads the list.
        val bodies = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                bodies += request.path + " " + request.body.readUtf8()
                // The 500 makes delExpGreat reach onFailure, which records "failed".
                return if (request.path == "/delExpGreat") MockResponse().setResponseCode(500)
                else MockResponse().setBody("""{"errno":0}""")
            }
        }
        // The service paths are appended to this base URL, so requests arrive as
        // /fetchCommentList, /addExpGreat and so on.
        System.setProperty(HostConfig.PROPERTY, server.url("/").toString())
        val app = DriverApp.getInstance()
        val comments = CommentServiceLocator().getCommentServiceLocator(app)
        comments.fetchCommentList(hashMapOf("event_id" to "e1"), cb())
        comments.fetchCommentConfig(hashMapOf("event_id" to "e1"), cb())
        val carCircle = UserExpCarCircleServiceLocator.instance().getCarCircleServiceLocator(app)
        carCircle.postExpComment(ExpPostCommentRequest("e1", "slow road"), cb())
        carCircle.addExpGreat(ExpGreatRequest("c1"), cb())
        carCircle.delExpGreat(ExpGreatRequest("c1"), cb())
        // At most 200 rounds of a 10 ms sleep plus a main-looper idle, about 2 s in all. Rounds
        // stop doing work once five answers exist.
        repeat(200) { if (answers.size < 5) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        // Compared as sets because the five requests may arrive in any order. Map parameters keep
        // their keys, while request objects are sent with their eventId, content and commentId
        // fields.
        assertEquals(setOf("/fetchCommentList {\"event_id\":\"e1\"}", "/fetchCommentConfig {\"event_id\":\"e1\"}",
            "/postExpComment {\"eventId\":\"e1\",\"content\":\"slow road\"}", "/addExpGreat {\"commentId\":\"c1\"}",
            "/delExpGreat {\"commentId\":\"c1\"}"), bodies.toSet())
        // Five answers collapse into four distinct strings. Two successes therefore produce the
        // same string, and the 500 gives "failed".
        assertEquals(setOf("ExpCommentResult 0", "ExpCommentConfig 0", "ExpPostCommentEntry 0", "failed"), answers.toSet())
        System.clearProperty(HostConfig.PROPERTY)
        server.shutdown()
    }
}
