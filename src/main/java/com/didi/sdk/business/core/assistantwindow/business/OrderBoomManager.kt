/*
 * Decides from configured time ranges and server time whether the display is hidden (-1), about to
 * start (0) or in progress (1), and reports each result to the listener. refreshConfig posts onto
 * HandlerUtils, stores a changed config and runs checkBoomStatus. checkBoomStatus cancels any
 * pending recheck, finds the range holding the current time, reports a state and reposts itself
 * for the next boundary. Reusing one Runnable lets each check cancel the previous schedule.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.AssistantWindowConfig
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLogTag
import com.didi.sdk.tools.utils.HandlerUtils

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    private val checkBoomStatusTask: Runnable = Runnable {
        checkBoomStatus()
    }
    private var config: AssistantWindowConfig? = null

    /**
     * 刷新风火轮配置信息
     */
    fun refreshConfig(newConfig: AssistantWindowConfig?) {
        HandlerUtils.post {
            // An equal config is ignored, so the recheck already scheduled stays in place.
            if (config != newConfig) {
                config = newConfig
                checkBoomStatus()
            }
        }
    }

    /**
     * 判断风火轮是否需要出现/消失
     */
    private fun checkBoomStatus() {
        // Cancel first so that a recheck from an earlier run or config does not fire alongside the
        // new one.
        removeCheckBoomStatusTask()
        val serverTime = ServerTimeManager.getInstance().getTimeProvider().currentTimeInSeconds()
        val latestBoomRange = getLatestBoomRange(serverTime) // 寻找包含 serverTime 的区间
        val timeDiff = config?.timeDiff ?: 0L
        Logger2.getInstance().info(AssistantWindowLogTag.TAG, "range: ${latestBoomRange}, serverTime: $serverTime, diff: $timeDiff")

        if (latestBoomRange == null){
            // Also covers times at or past the last range's end; nothing is scheduled, so only a
            // changed config restarts checking.
            listener.onChanged(-1)
            return
        }

        val startTime = latestBoomRange.startTime ?: 0L
        val endTime = latestBoomRange.endTime ?: 0L

        // 提前 timeDiff 秒进入预备状态
        val beginTime = startTime - timeDiff
        // Example: start 1000, end 1600, timeDiff 60 gives beginTime 940. At 900 the state is -1
        // and the recheck runs after 40000 ms. At 950 it is 0, rechecked after 50 s. At 1200 it is
        // 1, rechecked after 400 s.
        when {
            serverTime < beginTime -> {
                listener.onChanged(-1)
                HandlerUtils.postDelayed(checkBoomStatusTask, (beginTime - serverTime) * 1000)
            }

            serverTime < startTime -> {
                listener.onChanged(0)
                HandlerUtils.postDelayed(checkBoomStatusTask, (startTime - serverTime) * 1000)
            }

            serverTime < endTime -> {
                listener.onChanged(1)
                HandlerUtils.postDelayed(checkBoomStatusTask, (endTime - serverTime) * 1000)
            }

            else -> {
                listener.onChanged(-1)
            }
        }
    }

    /**
     * 取消定时任务
     */
    private fun removeCheckBoomStatusTask() {
        HandlerUtils.removeCallbacks(checkBoomStatusTask)
    }

    /**
     * @param currentTime 当前服务器时间（秒）
     * @return 包含 currentTime 的区间（上一区间结束时间 <= currentTime < 本区间结束时间）
     */
    private fun getLatestBoomRange(currentTime: Long): AssistantWindowConfig.BoomRange? {
        val boomRanges = config?.boomRanges
        if (boomRanges.isNullOrEmpty()) return null
        // A range matches from the previous range's end, which is 0 for the first, so the gap
        // before its start still selects it. This matches correctly only when ranges are listed in
        // end order.
        config?.boomRanges?.forEachIndexed { index, range ->
            val previous = config?.boomRanges?.getOrNull(index - 1)
            if ((previous?.endTime ?: 0L) <= currentTime && currentTime < (range.endTime ?: 0L)) {
                // 命中区间，直接返回
                return range
            }
        }
        return null
    }

    interface OnOrderBoomStatusChangeListener {

        /**
         * @param state -1：不展示，0：即将开始，1：进行中
         */
        fun onChanged(state: Int)
    }
}
