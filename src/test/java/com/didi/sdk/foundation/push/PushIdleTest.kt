/*
 * Covers IdleWorker's scheduling and the Apollo gate that allows idle actions on listed devices.
 * The worker runs its task on the main looper, either at idle or after the backup delay, and stop
 * cancels a pending run. The gate reads the kfdriver_push_idle_action toggle after refresh and
 * matches Build.BRAND against white_brands and Build.MODEL against white_models.
 */
package com.didi.sdk.foundation.push

import android.os.Build
import android.os.Looper
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.foundation.push.didi.idle.IdleWorker
import com.didi.sdk.foundation.push.didi.idle.PushIdleActionApollo
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushIdleTest {
    @Test fun idleWorkRunsOnceAtIdleOrAfterTheBackupDelay() {
        var runs = 0
        val worker = IdleWorker(object : IdleWorker.Task { override fun execute() { runs++ } }, 1000)
        worker.start()
        // A second start before the task runs does not add a run: runs stays 1.
        worker.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, runs)

        worker.start()
        // stop right after start cancels the pending run, so five more seconds of looper time
        // leave runs at 1.
        worker.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, runs)
    }

    private fun allowed(allow: Boolean, brands: String, models: String): Boolean {
        Apollo.putToggle("kfdriver_push_idle_action", allow, mapOf("white_brands" to brands, "white_models" to models))
        ToggleListenerRegistry.getInstance().refresh()
        return PushIdleActionApollo.allowIdleAction()
    }

    @Test fun idleActionOnlyForListedBrandAndModel() {
        // With no toggle set, idle actions are not allowed.
        assertFalse(PushIdleActionApollo.allowIdleAction())
        // Either list may be all. Otherwise the device value must equal one comma-separated entry.
        assertTrue(allowed(true, "all", "x,${Build.MODEL}"))
        assertTrue(allowed(true, Build.BRAND, "all"))
        // Entries are not trimmed, so a space after the comma keeps the model from matching.
        assertFalse(allowed(true, "all", "x, ${Build.MODEL}"))
        // An unlisted brand blocks the action even when models is all.
        assertFalse(allowed(true, "other", "all"))
        // A disabled toggle blocks it whatever the lists say.
        assertFalse(allowed(false, "all", "all"))
    }
}
