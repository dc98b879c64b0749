/*
 * Reports memory statistics on a repeating timer while a remote toggle is on. startMemoryMonitor
 * first stops any running timer, then reads the toggle and polling interval once through lazy
 * delegates and starts a countdown whose onFinish sends one event and restarts itself. onDestroy
 * stops the loop.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.tools.utils.LocalCountDownTimer

/**
 * 内存监控
 */
object MemoryDetectManager {

    private var mTimer:LocalCountDownTimer?=null
    private val apolloToggleLazy = lazy {
        ToggleListenerRegistry.getInstance().getToggle("hhdriver_memory_detect_toggle")
    }
    private val mApolloToggle by apolloToggleLazy

    private val intervalTimeLazy = lazy {
        // Interval is in seconds, since the start method multiplies it by 1000; for example, 60
        // gives a 60000 ms countdown.
        mApolloToggle.params.getValue("polling_interval_time",60)as Int
    }

    //获取 动态下发的轮询时间
    private val mIntervalTime:Int by intervalTimeLazy

    @JvmStatic
    fun startMemoryMonitor(){
        // Cancelling first means repeated calls leave only one timer reporting.
        onDestroy()

        // A zero or negative interval turns monitoring off even with the toggle enabled.
        if(mApolloToggle.isEnabled && mIntervalTime>0){
            val intervalTime = mIntervalTime * 1000L
            mTimer = object:LocalCountDownTimer(intervalTime,1000){
                override fun onTick(millisUntilFinished: Long) {

                }

                // 上报一次后重新开始计时
                override fun onFinish() {
                    onFinishHandle()
                    // Restarting here makes the countdown repeat until onDestroy cancels it.
                    start()
                }
            }.apply {
                start()
            }
        }
    }

    private fun onFinishHandle(){
        val map = hashMapOf<String, Any?>()
        map["consume_mem"] = MemoryUtil.getConsumeMem() / 1024.0
        map["avail_mem"] = MemoryUtil.getAvailMem() / (1024.0 * 1024.0)
        map["total_mem"] = MemoryUtil.getTotalMem() / (1024.0 * 1024.0)
        val activity = ActivityStack.getInstance().topActivity
        // With no top activity this is null, so the page name is sent as null.
        val className: String? = activity?.javaClass?.canonicalName
        map["current_page_name"] = className

        EventTracker.getInstance().trackEvent("tech_hh_app_memory_state_bt",map)
    }

    @JvmStatic
    fun onDestroy(){
        // This does nothing when no timer exists.
        mTimer?.cancel()
        mTimer = null
    }

}
