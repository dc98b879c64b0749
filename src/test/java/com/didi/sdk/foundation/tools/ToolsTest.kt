/*
 * Exercises the AppUtil foreground helpers, the activityContext extension and LogHelper under
 * Robolectric. MovedTasks shadows ActivityManager, so moveTaskToFront calls are recorded instead
 * of acting. appImportance sets the process list that the shadow reports, and
 * bringAppForegroundIfNot decides from that list. ShadowLog collects log output per tag for the
 * asserts.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.storage.util.LogHelper
import com.didi.sdk.foundation.tools.context.activityContext
import com.peltelin.driver.app.DriverApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowLog
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ToolsTest.MovedTasks::class])
class ToolsTest {
    /** The system's ActivityManager, which here notes the tasks moved to the front. */
    @Implements(ActivityManager::class)
    class MovedTasks : ShadowActivityManager() {
        @Implementation
        fun moveTaskToFront(taskId: Int, flags: Int) {
            moved += taskId to flags
        }

        /**
         * moved sits in a companion so the test can read it without a shadow instance. Nothing
         * here clears it, so entries pile up for as long as the class is loaded.
         */
        companion object {
            val moved = mutableListOf<Pair<Int, Int>>()
        }
    }

    private val app = DriverApp.getInstance()

    /**
     * Replaces the reported processes with a single entry named after the app's package, at the
     * given importance.
     */
    private fun appImportance(importance: Int) = shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
        listOf(RunningAppProcessInfo().also { it.processName = app.packageName; it.importance = importance }))

    @Test fun bringsTheTaskToTheFrontOnlyFromTheBackground() {
        // No activity exists yet, so both overloads fail. Between them, one failure is logged
        // under Logger2.TAG and one under "ContextUtil".
        AppUtil.bringActivityToFront(app)
        AppUtil.bringActivityToFront()
        assertEquals(listOf("bringActivityToFront fail"), ShadowLog.getLogsForTag(Logger2.TAG).map { it.msg })
        assertEquals(listOf("bringActivityToFront fail"), ShadowLog.getLogsForTag("ContextUtil").map { it.msg })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // IMPORTANCE_FOREGROUND makes the app count as already in front, so nothing is moved.
        appImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        AppUtil.bringAppForegroundIfNot()
        assertEquals(listOf<Pair<Int, Int>>(), MovedTasks.moved)
        // IMPORTANCE_CACHED counts as background. The started activity's task is then moved with
        // MOVE_TASK_WITH_HOME.
        appImportance(RunningAppProcessInfo.IMPORTANCE_CACHED)
        AppUtil.bringAppForegroundIfNot()
        assertEquals(listOf(activity.taskId to ActivityManager.MOVE_TASK_WITH_HOME), MovedTasks.moved)
    }

    @Test fun activityContextUnwrapsOneThemeWrapper() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Theme 0 is used only to build a wrapper whose base is the activity.
        val wrapper = ContextThemeWrapper(activity, 0)
        // An activity comes back as itself. A platform ContextThemeWrapper is unwrapped one level
        // to its activity. An AppCompat wrapper around that wrapper is returned unchanged, and the
        // application returns itself.
        assertSame(activity, activity.activityContext())
        assertSame(activity, wrapper.activityContext())
        assertSame(wrapper, AppCompatContextThemeWrapper(wrapper, 0).activityContext())
        assertSame(app as Context, app.activityContext())
    }

    @Test fun storageLogsGoToTheAppLogOrToLogcatOnlyInDebugBuilds() {
        // The third argument true suppresses a debug line, so "hidden" never appears.
        LogHelper.d("Store", "opened", false)
        LogHelper.d("Store", "hidden", true)
        LogHelper.e("Store", "failed", null, false)
        // Debug lines reach Logger2.TAG as the tag and message joined by a space. The error
        // reaches logcat under its own tag with only the message.
        assertEquals(listOf("Store opened"), ShadowLog.getLogsForTag(Logger2.TAG).map { it.msg })
        assertEquals(listOf("failed"), ShadowLog.getLogsForTag("Store").map { it.msg })
    }
}
