package com.peltelin.driver

import android.os.Looper
import com.didi.sdk.business.api.HostConfig
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (work arrives from OkHttp's threads). */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    assertTrue("timed out", condition())
}

/** A server the app's host setting points at. */
fun startServer(vararg bodies: String): MockWebServer = MockWebServer().apply {
    bodies.forEach { enqueue(okhttp3.mockwebserver.MockResponse().setBody(it)) }
    start()
    System.setProperty(HostConfig.PROPERTY, url("/").toString())
}
