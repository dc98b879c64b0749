/*
 * Robolectric tests of the bundle download against a local MockWebServer. The success path fetches
 * the URL, checks the MD5, decrypts and unzips into name/version under the bundles root, empties
 * temp and records a success event. The failure test breaks one step per call, in pipeline order,
 * and checks each state code. It also checks that exactly four requests reached the server and
 * that no files are left behind.
 */
package com.didi.drn.download.pkg

import com.didi.drn.download.pkg.model.DownloadModel
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleDownloadTest {
    private val app = DriverApp.getInstance()
    /**
     * Started at construction, so each test instance gets its own server and port.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * An encrypted zip of two files, built by the test helpers the same way as a served bundle.
     */
    private val zip = bundleZip("index.bundle" to "home 2", "img/a.txt" to "a")
    /**
     * Re-evaluated on every use, so it always reflects the current bundles path.
     */
    private val root get() = File(BundleDownloadManager.getDRNBundlesPath(app))

    /**
     * The defaults form a valid request, and callers override one argument to break one step. The
     * call blocks on the deferred result and returns only its state code.
     */
    private fun download(name: String = "home", url: String = server.url("/b/home.zip?v=2").toString(), md5: String = md5(zip)) =
        runBlocking {
            BundleDownloadManager.download(app, DownloadModel().also { it.name = name; it.version = "2"; it.url = url; it.md5 = md5 }).await().state
        }

    @Test fun downloadChecksDecryptsAndUnpacksTheBundle() {
        server.enqueue(fileResponse(zip))
        assertEquals(BundleDownloadState.Success.code, download())
        assertEquals("/b/home.zip?v=2", server.takeRequest().path)
        assertEquals(listOf("home 2", "a"), listOf("home/2/index.bundle", "home/2/img/a.txt").map { File(root, it).readText() })
        // The temp directory must exist but be empty after unpacking.
        assertEquals(listOf<String>(), File(root, "temp").list()!!.toList())
        assertEquals(true, OmegaSDK.getEvents().last { it.eventId == "drn_bundle_download_biz" }.attrs["success"])
    }

    @Test fun eachFailedStepGivesItsStateAndLeavesNoTempFile() {
        // An empty name, URL or MD5 each fails before any request is made. That is why the four
        // later steps account for all four server requests.
        assertEquals(List(3) { BundleDownloadState.MissParams.code }, listOf(download(name = ""), download(url = ""), download(md5 = "")))
        server.enqueue(MockResponse().setResponseCode(404))
        assertEquals(BundleDownloadState.DownloadFailed.code, download())
        server.enqueue(fileResponse(zip))
        // The body is valid, but the expected MD5 is computed from other bytes.
        assertEquals(BundleDownloadState.MD5CheckFailed.code, download(md5 = md5("other".toByteArray())))
        val plain = "not encrypted".toByteArray()
        server.enqueue(fileResponse(plain))
        // The MD5 matches the unencrypted bytes, so the failure can only come from decryption.
        assertEquals(BundleDownloadState.DecryptFailed.code, download(md5 = md5(plain)))
        val notZip = encrypt("no zip".toByteArray())
        server.enqueue(fileResponse(notZip))
        // The body decrypts, but the result is not a zip.
        assertEquals(BundleDownloadState.UnzipFailed.code, download(md5 = md5(notZip)))
        assertEquals(4, server.requestCount)
        assertEquals(listOf<String>(), File(root, "temp").list()!!.toList())
        // No failed run leaves a home directory behind.
        assertEquals(false, File(root, "home").exists())
    }
}
