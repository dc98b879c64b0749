/*
 * Robolectric tests of the DRN runtime, each checking one behaviour end to end. A headless task's
 * script loads once across two starts, and the instance cache keeps the five most recently used
 * pages and hands a prepared host to multi-module pages. State events reach observers in call
 * order, and local events dispatch by root view tag. The trace reads toggles and records events,
 * the countdown fires once unless cancelled, and the switch toggle is saved to preferences. Work
 * on the main looper runs only when a test advances it with idleFor.
 */
package com.didi.drn

import android.content.Context
import android.os.Looper
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.container.DRNContainer
import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.core.DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE
import com.didi.drn.core.DRNInstanceConfig.DRNInstanceLoadMode.SINGLE_MODULE
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.instancepool.DRNInstanceCacheManager
import com.didi.drn.instancepool.ReactInstanceCachePool
import com.didi.drn.lifecycle.DRNState
import com.didi.drn.localevent.LocalEventModule
import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.trace.DRNTraceImpl
import com.didi.drn.util.DRNCountDownTimer
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.react.ReactHost
import com.peltelin.driver.app.DriverApp
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DRNRuntimeTest {
    /**
     * The application singleton, used as the context for setup and for reading stored preferences.
     */
    private val app = DriverApp.getInstance()
    /**
     * Returns only the messages, in the order ShadowLog captured them for the tag, so assertions
     * compare plain strings.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due. With 0 it runs only
     * what is already due.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A stub container whose calls are all no-ops except onEngineState. That method records each
     * state, so a test can see which page was told about a prepared engine.
     */
    private class Page : DRNContainer {
        val engineStates = mutableListOf<DRNInstanceState>()
        override fun setDelegate(delegate: DRNBusinessDelegate) {}
        override fun getDelegate(): DRNBusinessDelegate? = null
        override fun getReactHost(): ReactHost? = null
        override fun attachReactNative(reactHost: ReactHost) {}
        override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {}
        override fun getContainerState() = 1
        override fun setContainerState(state: Int) {}
        override fun onEngineState(state: DRNInstanceState) { engineStates += state }
    }

    @Test fun headlessTaskLoadsItsBundleOnceThenStartsOnTheUiThread() {
        DRNApplicationHolder.setApplication(app)
        repeat(2) {
            DRNServiceManager.startTask(DRNHeadlessJsTaskConfig("SyncOrders", null, "drn/task.bundle"))
            // Runs what startTask posted to the main looper before the next start.
            idleFor(0)
        }
        // Two starts of the same bundle give one script load and two task starts, numbered 1 and
        // 2.
        assertEquals(listOf("loaded script assets://drn/task.bundle"), logs("CatalystInstance"))
        assertEquals(listOf("started task 1 SyncOrders", "started task 2 SyncOrders"), logs("HeadlessJsTaskContext"))
        assertTrue(logs("DRNServiceManager").contains("onHeadlessJsTaskStart: "))
    }

    @Test fun instanceCacheKeepsTheLastFiveAndPreparedHostsGoToMultiModulePages() {
        val pages = List(6) { DRNInstanceInfo(DRNInstanceConfig(MULTI_MODULE), Page()) }
        val pool = ReactInstanceCachePool(5)
        pages.take(5).forEach { pool.cacheReactInstance(it) }
        // Reading page 0 marks it as recently used. Adding page 5 to the full pool then evicts
        // page 1, the oldest entry not touched since.
        pool[pages[0]]
        pool.cacheReactInstance(pages[5])
        // The expected keys are pages 0, 2, 3, 4 and 5. Sorting by list index keeps the check
        // independent of the pool's iteration order.
        assertEquals(pages - pages[1], pool.keys.sortedBy { pages.indexOf(it) })

        val host = object : ReactHost {}
        // With a prepared host released into the cache manager, a single-module config gets null
        // and a multi-module page gets that same host. A lookup for a second page afterwards gets
        // null.
        DRNInstanceCacheManager.releasePrepareReactInstance(host)
        assertNull(DRNInstanceCacheManager.getCachedReactInstanceIfExist(DRNInstanceInfo(DRNInstanceConfig(SINGLE_MODULE), null)))
        assertSame(host, DRNInstanceCacheManager.getCachedReactInstanceIfExist(pages[0]))
        assertNull(DRNInstanceCacheManager.getCachedReactInstanceIfExist(pages[1]))
        // Only page 0, which received the host, was told PRELOAD. Page 1 saw no engine state.
        assertEquals(listOf(listOf(DRNInstanceState.PRELOAD), listOf()), pages.take(2).map { (it.container as Page).engineStates })
    }

    @Test fun stateChangesReachTheObserversInOrder() {
        val seen = mutableListOf<String>()
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { seen += "active" }
            override fun onBackground() { seen += "background" }
        })
        DRNState.addDRNContainerObserver(object : DRNState.DRNContainerStateListener {
            override fun onAppear() { seen += "appear" }
            override fun onDisAppear() { seen += "disappear" }
        })
        // The assertion follows with no looper idling, so both the app listener and the container
        // listener must fire synchronously inside each call.
        DRNState.onActive(); DRNState.onAppear(); DRNState.onDisAppear(); DRNState.onBackground()
        assertEquals(listOf("active", "appear", "disappear", "background"), seen)
    }

    @Test fun localEventsRunTheRegisteredFunctionOrSayWhyNot() {
        val echo = object : DRNFunction {
            // Echoes params.a back under "echo", and returns null when params is null.
            override fun invoke(params: JSONObject?, callback: DRNFunctionCallback) = params?.let { JSONObject().put("echo", it.getString("a")) }
        }
        // Registers the function map under root view tag 7, so lookups below succeed only for tag
        // 7 with the event "echo".
        LocalEventModule.registerLocalEvent(7, mapOf("echo" to echo))
        // Builds the request JSON by hand. When tag is null, rootViewTag is left out. param is
        // spliced in as raw JSON after localEvent, so invoke(7, "echo") sends
        // {"rootViewTag":7,"localEvent":"echo"}.
        fun invoke(tag: Int?, event: String, param: String = "") =
            LocalEventModule.invokeLocalEvent("""{${tag?.let { "\"rootViewTag\":$it," } ?: ""}"localEvent":"$event"$param}""",
                object : DRNFunctionCallback {}).toString()
        fun error(msg: String) = """{"errCode":-1,"errMsg":"$msg"}"""
        assertEquals("""{"echo":"b"}""", invoke(7, "echo", ""","eventParam":{"a":"b"}"""))
        // Without eventParam the answer is an empty object.
        assertEquals("{}", invoke(7, "echo"))
        // A missing tag or an empty event name fails validation before any lookup.
        assertEquals(error("rootViewTag or localEvent is illegal"), invoke(null, "echo"))
        assertEquals(error("rootViewTag or localEvent is illegal"), invoke(7, ""))
        // A known tag with an unknown event gives a different message from an unknown tag.
        assertEquals(error("can not find localEvent"), invoke(7, "other"))
        LocalEventModule.unRegisterLocalEvent(7)
        // After unregistering, the same request fails at the tag lookup.
        assertEquals(error("can not find rootViewTag"), invoke(7, "echo"))
    }

    @Test fun traceAnswersFromTheTogglesAndTracksEvents() {
        val trace = DRNTraceImpl()
        Apollo.putToggle("drn_exp", true, mapOf("size" to 3, "theme" to "dark"))
        Apollo.putGroup("drn_exp", "B")
        // The toggle that was set yields its size of 3, and the unset toggle falls back to the
        // default of 1.
        assertEquals(listOf(3, 1), listOf("drn_exp", "drn_off").map { trace.getApolloExperimentIntValue(it, "size", 1) })
        assertEquals("dark", trace.getApolloExperimentStringValue("drn_exp", "theme", "light"))
        // The set toggle reports group B, and the unset one reports an empty string.
        assertEquals(listOf("B", ""), listOf("drn_exp", "drn_off").map { trace.hitGroup(it) })
        // A set toggle reports true whatever the default. An unset toggle returns the default it
        // is given, true and then false.
        assertEquals(listOf(true, true, false), listOf(trace.getApolloStatus("drn_exp", false), trace.getApolloStatus("drn_off", true), trace.getApolloStatus("drn_off", false)))
        trace.trace("drn_page_quit", mapOf("page" to "home"))
        // The last recorded event must carry the id and attributes that were passed to trace.
        assertEquals("drn_page_quit" to mapOf<String, Any>("page" to "home"), OmegaSDK.getEvents().last().let { it.eventId to it.attrs })
    }

    @Test fun countDownFinishesOnceAfterItsTimeUnlessCancelled() {
        var finished = 0
        val timer = object : DRNCountDownTimer(1000) { override fun onFinish() { finished++ } }
        timer.start()
        // At 999 of 1000 ms nothing has fired, and one more millisecond fires the timer exactly
        // once.
        idleFor(999)
        assertEquals(0, finished)
        idleFor(1)
        assertEquals(1, finished)
        // A timer restarted and cancelled at once must not fire even after 2000 ms, so the count
        // stays at 1.
        timer.start().cancel()
        idleFor(2000)
        // A zero-length timer finishes inside start() with no looper idling, which takes the count
        // to 2.
        object : DRNCountDownTimer(0) { override fun onFinish() { finished++ } }.start()
        assertEquals(2, finished)
    }

    @Test fun drnSwitchIsStoredForTheNextStartAndPagesReadTheirConfig() {
        Apollo.putToggle("hhdriver_drn_enable", true, emptyMap<String, Any>())
        Apollo.putToggle("hhdriver_drn_page_config", true, mapOf("home" to "gray"))
        DriverDRNApollo.init()
        // The true toggle doesn't enable DRN in this run; it is written to the storage preferences
        // instead.
        assertFalse(DriverDRNApollo.enable())
        assertTrue(app.getSharedPreferences("storage_drn_enable", Context.MODE_PRIVATE).getBoolean("key_storage_drn_enable", false))
        // Page config is looked up by page name, and a page not listed gets an empty string.
        assertEquals(listOf("gray", ""), listOf("home", "trip").map { DriverDRNApollo.getDrnPageConfig(it) })
    }
}
