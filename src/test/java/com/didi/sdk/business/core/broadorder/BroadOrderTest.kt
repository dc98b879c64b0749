/*
 * Tests the broadcast-order cache as the app goes to the background and back. A cached order is
 * dispatched again on return unless the order page is locked, the order is already in the serving
 * store, or an expired order may be cleared. Each test builds one activity and records every
 * dispatched order id. After each test the activity is torn down, both cache toggles are turned
 * off and the holder is cleared, so no test sees another's state. Main-looper time is advanced by
 * hand because the recovery check runs on a delay.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Context
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.cache.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.cache.BroadCacheFixApollo
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderResultApollo
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.util.OrderPageLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderTest {
    private val app = DriverApp.getInstance()
    private val manager = BroadOrderApi.getManager()
    private val dispatched = mutableListOf<String>()
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    init {
        // Every dispatch, first or recovered, adds its order id.
        manager.addOrderListener { dispatched += it.getOrderId() }
    }

    @After fun reset() {
        controller.pause().stop().destroy()
        listOf("kfdriver_broadorder_cache", "kfdriver_broadorder_cache_fix").forEach { Apollo.putToggle(it, false, emptyMap<String, Any>()) }
        ToggleListenerRegistry.getInstance().refresh()
        // Clears what the holder kept so the next test starts with no cached order.
        manager.getOrderHolder().clearStrive()
    }

    /**
     * Runs main-looper tasks due within the given time, so delayed callbacks fire without real
     * waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Dispatches at once, so each order adds one id before any recovery.
     */
    private fun order(oid: String) = BroadOrder(oid, 1, 0, null, null, false, "A", "B").also { manager.dispatchOrder(it) }

    /** The app goes to the background and comes back; the recovery looks a second later. */
    private fun backAndForth() {
        controller.pause().stop()
        idle(1000)
        controller.restart().resume()
        idle(1000)
    }

    @Test fun appStartHandsTheAppToTheBroadOrderLayer() {
        // The flag is expected to follow the system service, so turning it on shows up at once.
        assertFalse(manager.isAccessibilityEnabled())
        shadowOf(app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).setEnabled(true)
        assertTrue(manager.isAccessibilityEnabled())
    }

    @Test fun comingToTheForegroundShowsTheCachedOrderAgain() {
        order("o1")
        backAndForth()
        // The return dispatches o1 a second time.
        assertEquals(listOf("o1", "o1"), dispatched)
        // While the order page is locked, the return dispatches nothing.
        OrderPageLock.lock(controller.get())
        backAndForth()
        OrderPageLock.unlock()
        assertEquals(2, dispatched.size)
    }

    @Test fun theOrderInServiceLeavesTheCacheAndTheStore() {
        val store = OrderServingService.getInstance().getOrderStore()
        // An order with the same id already in the serving store is not shown on return, and both
        // the cached copy and the store entry are expected to go.
        store.putOrder("o1", NOrderInfo().apply { mOrderId = "o1"; mStatus = 4 })
        order("o1")
        backAndForth()
        assertEquals(listOf("o1"), dispatched)
        assertEquals(null, manager.getOrderHolder().getOrder())
        assertTrue(store.isEmpty())
    }

    /** An expired order is dropped only where the switch allows; else it is shown again. */
    @Test fun anExpiredOrderIsDroppedWhereTheSwitchAllows() {
        // An expiry of 0 seconds makes the order expire at once, yet without the fix switch it is
        // still shown again.
        Apollo.putToggle("kfdriver_broadorder_cache", true, mapOf("cache_expire_time_second" to 0))
        ToggleListenerRegistry.getInstance().refresh()
        order("o1")
        backAndForth()
        assertEquals(listOf("o1", "o1"), dispatched)
        // Parameter 1 allows clearing on memory expiry, so the next return drops the order
        // instead.
        Apollo.putToggle("kfdriver_broadorder_cache_fix", true, mapOf("allow_clear_when_memory_expired" to 1))
        ToggleListenerRegistry.getInstance().refresh()
        backAndForth()
        assertEquals(2, dispatched.size)
        assertEquals(null, manager.getOrderHolder().getOrder())
    }

    @Test fun cacheSwitchesFollowTheirToggles() {
        // With the toggle off, the expiry is one hour.
        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())
        val heard = mutableListOf<Boolean>()
        BroadCacheFixApollo.registerToggleChangeListener(object : BroadCacheFixApollo.IToggleChangeListener {
            override fun onLocationReportChanged(allow: Boolean) { heard += allow }
        })
        Apollo.putToggle("kfdriver_broadorder_cache", true, mapOf("cache_expire_time_second" to 60))
        // A parameter of 1 turns a case on and 2 turns it off, as the asserts after the refresh
        // show.
        Apollo.putToggle("kfdriver_broadorder_cache_fix", true, mapOf("allow_clear_when_global_push_result" to 1,
            "allow_clear_when_memory_expired" to 2, "allow_check_when_location_report" to 1))
        ToggleListenerRegistry.getInstance().refresh()
        assertEquals(60_000L, BroadCacheApollo.getCacheExpireTimeMs())
        assertEquals(listOf(true, false, true), listOf(BroadCacheFixApollo.isAllowClearWhenGlobalPushResult(),
            BroadCacheFixApollo.isAllowClearWhenMemoryExpired(), BroadCacheFixApollo.isAllowCheckWhenLocationReport()))
        // The listener hears only the location-report change, once, with true.
        assertEquals(listOf(true), heard)
        order("o1")
        // With clearing on global push result allowed, a push for the cached order removes it from
        // the holder.
        manager.getOrderHolder().deliverPush("o1") { }
        assertEquals(null, manager.getOrderHolder().getOrder())
    }

    @Test fun resultSwitchTakesItsToggleAtTheNextLaunch() {
        Apollo.putToggle("hhdriver_broadorder_result_notify_perf", true, emptyMap<String, Any>())
        // The new toggle is stored, but allow still gives false in this run.
        assertFalse(BroadOrderResultApollo.allow())
        assertTrue(StorageServiceFactory.getInstance().getStorage("storage_name_hh_broadorder_result_notify_perf")
            .getBoolean("key_storage_hh_broadorder_result_notify_perf", false))
    }
}
