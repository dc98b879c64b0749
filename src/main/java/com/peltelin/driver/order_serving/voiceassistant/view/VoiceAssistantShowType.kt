/*
 * Restricts Int values to one of three voice assistant display states defined in the companion, so
 * lint flags any other number used where this annotation is applied.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import androidx.annotation.IntDef

@IntDef(
    VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN,
    VoiceAssistantShowType.SHOW_TYPE_ABNORMAL,
    VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT
)
/**
 * Source retention keeps this as a lint-time check only; annotated values are plain Ints at
 * runtime.
 */
@Retention(
    AnnotationRetention.SOURCE
)
annotation class VoiceAssistantShowType {

    companion object {
        /**
         * 正常唤醒状态
         */
        const val SHOW_TYPE_NORMAL_LISTEN = 0

        /**
         * 异常状态
         */
        const val SHOW_TYPE_ABNORMAL = 1

        /**
         * 正常默认状态
         */
        const val SHOW_TYPE_NORMAL_DEFAULT = 2
    }
}
