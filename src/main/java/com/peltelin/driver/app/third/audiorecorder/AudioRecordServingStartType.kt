/*
 * Declares a source-only annotation whose companion holds five string constants for
 * recording-related event types; SOURCE retention drops the annotation from compiled output.
 */
package com.peltelin.driver.app.third.audiorecorder

@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {

    companion object {
        /** 录音状态变化 */
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"

        /** 录音缓存初始化 */
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"

        /** 倒计时完成 */
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"

        /** 延长时间变化 */
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"

        /** 录音对应的订单状态变化 */
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"
    }
}
