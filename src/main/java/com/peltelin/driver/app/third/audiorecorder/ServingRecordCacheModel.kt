/*
 * Keeps a mutable, Serializable order snapshot plus its extended recording duration; volatile
 * fields give cross-thread visibility, and each update mutates in place and reports whether
 * something changed.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(
    @Volatile var orderInfo: NOrderInfo,
    @Volatile var prolongedDuration: Long // 延长录音时长
) : Serializable {

    /**
     * 更新订单信息
     * Need recording：是否需要录音
     * Status：行程阶段
     *
     * return true need update view
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        // Compared before mutating, so only a needRecording change returns true.
        val isNeedUpdateView = orderInfo.needRecording() != info.needRecording()
        // The flag is copied only when cached record info exists; otherwise it is dropped.
        orderInfo.mRecordInfo?.apply {
            flag = info.mRecordInfo?.flag
        }
        orderInfo.mStatus = info.mStatus
        return isNeedUpdateView
    }

    /**
     * 更新延长录音时长
     */
    fun updateDuration(duration: Long): Boolean {
        val pre = this.prolongedDuration
        prolongedDuration = duration
        return pre != duration
    }

}
