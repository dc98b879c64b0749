/*
 * Tests parts of the hybrid web container: the shared LRU resource cache, the wrappers around
 * webkit request, console, render-gone and error objects, and the shake detector. The cache is a
 * single object for the process, so each step builds on the state the steps before it left. Its
 * low-memory case hangs on garbage collection, so the test keeps forcing collections until the
 * cache shrinks or 200 rounds pass.
 */
package com.didi.onehybrid

import android.app.ActivityManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.webkit.ConsoleMessage
import com.didi.onehybrid.android.webwrapper.ConsoleMessageImpl
import com.didi.onehybrid.android.webwrapper.RenderProcessGoneDetailImpl
import com.didi.onehybrid.android.webwrapper.WebResourceErrorImpl
import com.didi.onehybrid.android.webwrapper.WebResourceRequestImpl
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resourceintercept.ActiveLruCacheManager
import com.didi.onehybrid.util.pool.ParamPool
import com.didi.onehybrid.util.shake.ShakeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class WebContainerPartsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun activeCacheKeepsTheRecentResourcesAndHalvesOnGcWhileMemoryIsLow() {
        val cache = ActiveLruCacheManager
        // Its starting size comes from the engine config.
        assertEquals(FusionEngine.config.cacheSize, cache.maxSize())
        val (a, b, c) = List(3) { CacheWebResource() }
        cache.resize(2)
        cache.put("a", a)
        cache.put("b", b)
        // Reading a marks it as recently used, so when c goes in at size 2 it is b that is
        // evicted.
        cache["a"]
        cache.put("c", c)
        // Removing c leaves only a, which shows that b, not a, was the one dropped.
        cache.remove("c")
        assertEquals(listOf(a, null, null), listOf(cache["a"], cache["b"], cache["c"]))
        // A size of 0 is ignored and the max stays at 2.
        cache.resize(0)
        assertEquals(2, cache.maxSize())
        cache.resize(1)
        assertNull(cache["a"])

        cache.resize(8)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { lowMemory = true })
        // Up to 200 rounds of collection and finalization with a short pause, because when a
        // collection happens is not under the test's control.
        for (i in 0 until 200) {
            if (cache.maxSize() < 8) break
            System.gc()
            System.runFinalization()
            Thread.sleep(10)
        }
        assertTrue(cache.maxSize() < 8)
    }

    @Test fun webWrappersHandOnTheWebkitObjectsAndDefaultWithoutThem() {
        val url = "https://h.example/p?a=1&b=x%20y#top"
        val request = WebResourceRequestImpl(webRequest(url))
        // The query becomes a map with percent-decoded values, and the fragment is left out.
        assertEquals(mapOf("a" to "1", "b" to "x y"), request.getRequestQuery())
        // The parsed map is also kept in the shared pool under the full url.
        assertEquals(request.getRequestQuery(), ParamPool.cache[url])
        assertEquals("h.example", request.getUrlHost())
        // A url with no query gives null, not an empty map.
        assertNull(WebResourceRequestImpl(webRequest("https://h.example/p")).getRequestQuery())
        val none = WebResourceRequestImpl(null)
        // A wrapper around null answers with null or false instead of throwing.
        assertEquals(listOf(null, null, false), listOf(none.getUrl(), none.getRequestQuery(), none.isForMainFrame()))

        val console = ConsoleMessageImpl(ConsoleMessage("m", "s.js", 3, ConsoleMessage.MessageLevel.WARNING))
        assertEquals(listOf(IConsoleMessage.MessageLevel.WARNING, "m", "s.js", 3),
            listOf(console.getMessageLevel(), console.getMessage(), console.getSourceId(), console.getLineNumber()))
        // Null webkit objects give null for the level and -1 for each number.
        assertEquals(listOf(null, -1, -1, -1), listOf(ConsoleMessageImpl(null).getMessageLevel(), ConsoleMessageImpl(null).getLineNumber(),
            RenderProcessGoneDetailImpl(null).getRendererPriorityAtExit(), WebResourceErrorImpl(null).getErrorCode()))
    }

    @Test fun shakeIsReportedAfterFourStrongReadings() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        var shakes = 0
        ShakeUtils(app).apply {
            setOnShakeListener(object : ShakeUtils.OnShakeListener {
                override fun onShake() {
                    shakes++
                }
            })
            onStart()
        }
        // Each reading has the same gravity on z and the same timestamp, so only x varies between
        // readings.
        fun read(x: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 9.8f)).setTimestamp(1).build())
        // 25, -25 and 21 are strong and the weak 5 between them does not reset the count, so three
        // strong readings give no shake yet.
        listOf(25f, -25f, 5f, 21f).forEach { read(it) }
        assertEquals(0, shakes)
        // The fourth strong reading reports the first shake.
        read(30f)
        assertEquals(1, shakes)
        // Three more strong readings are not enough for a second shake.
        repeat(3) { read(30f) }
        assertEquals(1, shakes)
    }
}
