/*
 * Starts React Native headless JS tasks through one lazily built host and must be called on the UI
 * thread. The launch step wraps the caller's config and checks for a live React context. If there
 * is none, a one-shot listener loads the bundle from assets once the context is built, then starts
 * the task, and context creation is kicked off in the background. Otherwise the task starts at
 * once. Starting a task registers a finish listener and records the new task id in a shared set,
 * which the finish callback consumes.
 */
package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.util.DRNLog
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

object DRNServiceManager {
    private var TAG = "DRNServiceManager"
    private val mActiveTasks: MutableSet<Int> = CopyOnWriteArraySet()
    /**
     * The host is built on first access only. If the application holder returns null, the cached
     * value stays null for good, and every later launch does nothing because the instance manager
     * is null.
     */
    private val sDRNReactNativeHostDelegate = lazy {
        val application = DRNApplicationHolder.getApplication()
        if (application != null) DRNReactNativeHost(application) else null
    }
    private val sDRNReactNativeHost: DRNReactNativeHost?
        private get() = sDRNReactNativeHostDelegate.value

    fun startTask(config: DRNHeadlessJsTaskConfig) {
        launchHeadlessJsTask(config)
    }

    private fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        UiThreadUtil.assertOnUiThread()
        // Missing arguments become an empty map. The -1 timeout and the true flag are passed as
        // HeadlessJsTaskConfig's timeout and foreground-allowed values.
        val taskConfig = HeadlessJsTaskConfig(
            config.taskName,
            config.arguments ?: Arguments.createMap(),
            -1,
            true
        )
        val rnh = sDRNReactNativeHost
        val rim = rnh?.reactInstanceManager
        val reactContext = rim?.currentReactContext
        if (reactContext == null) {
            // Load the bundle and start the task once the React context is ready
            rim?.addReactInstanceEventListener(object : ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext) {
                    context.catalystInstance.loadScriptFromAssets(
                        context.assets,
                        config.bundlePath,
                        false
                    )
                    invokeStartTask(context, taskConfig)
                    // Detaching after the first initialization keeps any later context rebuild
                    // from loading the bundle again or starting a duplicate task.
                    rim.removeReactInstanceEventListener(this)
                }
            })
            rim?.createReactContextInBackground()
        } else {
            invokeStartTask(reactContext, taskConfig)
        }
    }

    private fun invokeStartTask(reactContext: ReactContext, taskConfig: HeadlessJsTaskConfig) {
        val headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        headlessJsTaskContext.addTaskEventListener(object : HeadlessJsTaskEventListener {
            override fun onHeadlessJsTaskStart(taskId: Int) {
                DRNLog.d(TAG, "onHeadlessJsTaskStart: ")
            }

            override fun onHeadlessJsTaskFinish(taskId: Int) {
                DRNLog.d(TAG, "onHeadlessJsTaskFinish: ")
                // A finished task drops its id and one listener, leaving one per running task.
                if (mActiveTasks.remove(taskId)) headlessJsTaskContext.removeTaskEventListener(this)
            }
        })
        UiThreadUtil.runOnUiThread {
            // The task id only exists once startTask returns, so it is recorded here, after the
            // finish listener above was registered.
            val newTaskId = headlessJsTaskContext.startTask(taskConfig)
            mActiveTasks.add(newTaskId)
        }
    }
}
