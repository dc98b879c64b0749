/*
 * Source-retained annotation whose integer constants tag where a mode was opened from; it exists
 * only for compile-time checks, not at runtime.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 打开模式的来源
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class ModeOpenSource {
    companion object {

        // 正常入口
        const val NORMAL = 0x02

        // 有拦截但是主要动作是失败窗
        const val FAIL_DIALOG = 0x01

        // 其他来源
        const val OTHER = 0X00

    }
}
