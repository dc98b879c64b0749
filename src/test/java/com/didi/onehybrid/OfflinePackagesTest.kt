/*
 * Runs app start against a mock host to check the offline-package flow end to end: the update
 * query, download tracking, unpacking and the web view interception that serves pages from the
 * bundle. The dispatcher answers the update call with three modules: one whose download fails with
 * 500, one good zip and one body that is not a zip. Login, location and privacy consent are set
 * before onCreate, and the update query is expected to carry the token and city id. The test then
 * builds a web view, checks which urls are answered locally and checks that no bundle file stays
 * open.
 */
package com.didi.onehybrid

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.didi.onehybrid.offline.bridgemodule.FKInternalModule
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.LocationInfo
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.config.PkgConstant
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.awaitMain
import com.peltelin.driver.other.privacy.PrivacyPermissionStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A web view's GET of the url. */
fun webRequest(url: String) = object : WebResourceRequest {
    // Only the url varies; every other field is fixed for a plain GET.
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = false
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

@RunWith(RobolectricTestRunner::class)
class OfflinePackagesTest {
    /**
     * Synchronized because the server's dispatcher thread adds to it while the test thread reads
     * it.
     */
    private val queries = Collections.synchronizedList(mutableListOf<String>())
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Matches on the path without its query, so the update call is found whatever
            // parameters it carries.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                // Records the full path with its query so the test can read the parameters that
                // were sent.
                PkgConstant.UPDATE_API_URL -> MockResponse().also { queries += request.path!! }.setBody("""{"errno":0,"pkgs":[
                    {"module":"promo","version":"1","url":"${url("/zips/promo.zip")}"},
                    {"module":"driver","version":"2","type":"h5","url":"${url("/zips/driver.zip")}"},
                    {"module":"broken","version":"1","url":"${url("/zips/broken.zip")}"}]}""")
                "/zips/driver.zip" -> MockResponse().setBody(Buffer().write(zip("pages.example/driver/index.html" to "<p>hi</p>",
                    "pages.example/driver/a b.js" to "var a")))
                "/zips/broken.zip" -> MockResponse().setBody("not a zip")
                "/zips/promo.zip" -> MockResponse().setResponseCode(500)
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /**
     * Builds the zip in memory; use closes the zip stream, which finishes the archive before the
     * bytes are taken.
     */
    private fun zip(vararg files: Pair<String, String>) = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip -> files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
    }.toByteArray()

    /**
     * The last update event that has a success attribute; the test treats it as the end of the
     * update run.
     */
    private fun updateEnd() = OmegaSDK.getEvents().lastOrNull { it.eventId == "tech_offline_pkg_update" && "success" in it.attrs }?.attrs

    @Test fun appStartKeepsTheHostsPackagesAndWebViewsAreServedFromThem() {
        server.start()
        System.setProperty(HostConfig.PROPERTY, server.url("/").toString())
        LoginApi.getInstance().login("u1", "130", "tk")
        LocationInfo.getInstance().update(12, 39.5, 116.25)
        PrivacyPermissionStore.getInstance().setPrivacyAgreed(true)
        DriverApp.getInstance().onCreate()
        awaitMain { updateEnd() != null }
        val query = Uri.parse(queries.single())
        // Exactly one update query is expected, with the pkgs parameter as an empty JSON object.
        assertEquals(listOf("tk", "12", "online", "{}"), listOf("token", "city_id", "xenv", "pkgs").map { query.getQueryParameter(it) })
        // The run as a whole reports failure with the unzip error, which comes from the module
        // whose body is not a zip, even though the driver module goes through.
        assertEquals(listOf(false, PkgConstant.ERROR_UNZIP, "Offline", "online"),
            updateEnd()!!.let { listOf(it["success"], it["error_code"], it["platform"], it["o_xenv"]) })
        // Exactly one download event is expected, for the driver module with its version and h5
        // type.
        assertEquals(mapOf("platform" to "Offline", "platform_version" to "1.9.4", "module_name" to "driver", "module_version" to "2",
            "o_pkgtype" to "h5", "o_xenv" to "online"), OmegaSDK.getEvents().single { it.eventId == "tech_offline_pkg_download" }.attrs)
        assertEquals(FKInternalModule::class.java, FusionEngine.getModule("FKInternalModule"))

        val view = FusionWebViewFactory().createWebView(DriverApp.getInstance()) as WebView
        fun load(url: String) = view.webViewClient.shouldInterceptRequest(view, webRequest(url))
        // The query string is ignored when a url is matched to a file in the bundle.
        val page = load("https://pages.example/driver/index.html?from=home")!!
        assertEquals(listOf("text/html", "UTF-8", 200, "<p>hi</p>"),
            listOf(page.mimeType, page.encoding, page.statusCode, page.data.reader().readText()))
        // Local answers carry a header marking them offline and allow any origin.
        assertEquals(mapOf("fusion_source" to "offline", "Access-Control-Allow-Origin" to "*"), page.responseHeaders)
        // The path is percent-decoded, so a%20b maps to the file whose name has a space.
        assertEquals("var a", load("https://pages.example/driver/a%20b.js")!!.data.reader().readText())
        // A url under the bundle's path that has no matching file is not intercepted.
        assertNull(load("https://pages.example/driver/other.html"))
        assertNull("a stray percent sign goes on down the chain", load("https://pages.example/driver/index.html?off=50%"))
        // Lists the process's open file descriptors through their /proc links, skipping any that
        // can't be read.
        val open = File("/proc/self/fd").listFiles()!!
            .mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        assertEquals("bundle files are closed after serving", emptyList<String>(), open.filter { "/driver/" in it })
    }
}
