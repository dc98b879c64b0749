/*
 * Runs the bundle manager against one MockWebServer that answers batch and single bundle queries
 * and serves the zips, while its dispatcher records every request's path and body for sent to read
 * back as JSON. pointTheAppAtTheServer runs before each test, pointing the host property at that
 * server and allowing manager init, so a test that wants init off must set the toggle again. The
 * tests cover the start-up batch query, on-demand fetches with a repeat and an unknown bundle, and
 * how toggle values gate the foreground queries.
 */
package com.draberio.bundle.manager

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.DRNApplicationHolder
import com.didi.drn.download.pkg.bundleZip
import com.didi.drn.download.pkg.fileResponse
import com.didi.drn.download.pkg.md5
import com.didi.sdk.business.api.DRNApi
import com.didi.sdk.business.api.HostConfig
import com.draberio.bundle.manager.init.getForeBackInterval
import com.draberio.bundle.manager.init.getPollingInterval
import com.draberio.bundle.manager.init.isAllowBundleManagerInit
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import com.draberio.bundle.manager.model.DRNBundleResult
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.awaitMain
import com.peltelin.driver.other.privacy.PrivacyPermissionStore
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** One bundle config server for the class: the bundle manager's Retrofit client keeps its host. */
@RunWith(RobolectricTestRunner::class)
class DRNBundleManagerTest {
    private val app = DriverApp.getInstance()

    companion object {
        private val zips = mapOf("home" to bundleZip("index.bundle" to "home 3"), "trip" to bundleZip("index.bundle" to "trip 7"))
        // Written on the server's thread and read on the test thread; iterating a synchronized
        // list still needs its lock, which sent takes.
        private val bodies = java.util.Collections.synchronizedList(mutableListOf<Pair<String, String>>())
        private val server: MockWebServer = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path!!
                    bodies += path to request.body.readUtf8()
                    // Any body mentioning "trip" picks trip and everything else picks home, so a
                    // single query for drn_base counts as home.
                    val name = bodies.last().second.let { if (it.contains("trip")) "trip" else "home" }
                    // The md5 is computed over the same zip the /files/ route returns, so the
                    // checksum in the answer matches the downloaded bytes.
                    fun bundle() = """{"name":"$name","version":"${if (name == "trip") 7 else 3}","url":"${url("/files/$name.zip")}","md5":"${md5(zips[name]!!)}"}"""
                    return when {
                        path.startsWith("/files/") -> fileResponse(zips[path.removePrefix("/files/").removeSuffix(".zip")]!!)
                        path.endsWith("batch/query") -> MockResponse().setBody("""{"errno":0,"data":{"bundles":[${bundle()}]}}""")
                        // Only a single query naming trip succeeds; any other gets errno 404,
                        // which is the answer the drn_base request in the second test receives.
                        name == "trip" -> MockResponse().setBody("""{"errno":0,"data":{"bundle":${bundle()}}}""")
                        else -> MockResponse().setBody("""{"errno":404,"errmsg":"no such bundle"}""")
                    }
                }
            }
            start()
        }
    }

    /**
     * Bodies of every request to exactly this path, oldest first, parsed as JSON.
     */
    private fun sent(path: String) = synchronized(bodies) { bodies.filter { it.first == path }.map { JSONObject(it.second) } }

    @Before fun pointTheAppAtTheServer() {
        System.setProperty(HostConfig.PROPERTY, server.url("/").toString())
        // Init is allowed by default; tests that need it off set the toggle again afterwards.
        Apollo.putToggle("drn_bundle_manager_init", true, emptyMap<String, Any>())
    }

    @Test fun appStartHandsTheAppParamsToTheBundleManagerWhichFetchesNewBundles() {
        PrivacyPermissionStore.getInstance().setPrivacyAgreed(true)
        app.onCreate()
        assertSame(app, DRNApplicationHolder.getApplication())
        assertNotNull(DRNApi.getInstance().config!!.params!!.httpClient)
        assertTrue(app.getSharedPreferences("storage_drn_enable", 0).contains("key_storage_drn_enable"))
        // Bundles install under name/version, so home at version 3 lands in home/3/index.bundle.
        val home = File(DRNBundleManager.getBundlesPath(app), "home/3/index.bundle")
        awaitMain { ShadowLog.getLogsForTag("DRN-Bundle").any { it.msg == "bundles updated: 1 of 1" } }
        assertEquals("home 3", home.readText())
        val query = sent("/bundle/api/batch/query").first()
        // App params reach the query body as strings, and bundles is the text [] rather than a
        // JSON array.
        assertEquals(listOf("10001", "1.0", "official", "android", "0.7403.303", "[]"),
            listOf("appKey", "appVersion", "channel", "platform", "sdkVersion", "bundles").map { query.getString(it) })
        assertTrue(query.getString("language").isNotEmpty())
    }

    @Test fun getBundleHandsTheLocalBundleElseTheServersElseWhyNot() {
        Apollo.putToggle("drn_bundle_manager_init", false, emptyMap<String, Any>())
        DRNInitHelper.init(app)
        val results = mutableListOf<DRNBundleResult>()
        DRNBundleManager.getBundle("trip") { results += it }
        awaitMain { results.size == 1 }
        assertEquals(listOf(true, "7"), listOf(results[0].success, results[0].version))
        assertEquals("trip 7", File(results[0].path, "index.bundle").readText())
        assertEquals(listOf("trip", "", "10001", "android"),
            sent("/bundle/api/single/query").map { q -> listOf("bundleName", "bundleVersion", "appKey", "platform").map { q.getString(it) } }.single())

        DRNBundleManager.getBundle("trip") { results += it }
        DRNBundleManager.getBaseBundle { results += it }
        awaitMain { results.size == 3 }
        assertEquals(results[0].path, results[1].path)
        assertEquals(listOf(false, "drn_base", "no bundle drn_base"), listOf(results[2].success, results[2].name, results[2].message))
        // Two single queries after three calls: the repeat trip call is expected to be served from
        // the directory already fetched, leaving one query each for trip and drn_base.
        assertEquals(2, sent("/bundle/api/single/query").size)
    }

    @Test fun switchesGateTheStartQueryAndTheForegroundOnes() {
        assertEquals(listOf(true, 60_000L, 120_000L), listOf(isAllowBundleManagerInit(), getPollingInterval(), getForeBackInterval()))
        // Seconds become milliseconds: update_polling_min_interval 0 gives a polling interval of
        // 0, and update_polling_interval 7 gives a foreground interval of 7_000.
        Apollo.putToggle("switch_drn_init", true, mapOf("update_polling_min_interval" to 0, "update_polling_interval" to 7))
        assertEquals(listOf(0L, 7_000L), listOf(getPollingInterval(), getForeBackInterval()))
        Apollo.putToggle("drn_bundle_manager_init", false, emptyMap<String, Any>())
        // Baseline count, since the shared server still holds requests from earlier tests in the
        // class.
        val queries = sent("/bundle/api/batch/query").size
        DRNInitHelper.init(app)
        awaitMain { ShadowLog.getLogsForTag("DRN-Bundle").any { it.msg == "bundle manager init is off" } }

        Apollo.putToggle("drn_bundle_manager_init", true, emptyMap<String, Any>())
        val observer = BundleLifecycleObserver()
        val owner = ProcessLifecycleOwner.get()
        // Away 6 s, then 7 s, against the 7_000 ms interval; idleFor moves the main looper's
        // clock, and the two returns together must add exactly one batch query.
        for (away in listOf(6L, 7L)) {
            observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(away))
            observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        }
        awaitMain { sent("/bundle/api/batch/query").size > queries }
        assertEquals(queries + 1, sent("/bundle/api/batch/query").size)
    }
}
