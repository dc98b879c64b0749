/*
 * Source-retained annotation whose integer constants classify mode refresh failures, plus a helper
 * mapping each code to a Chinese user-facing message.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 模式刷新失败的错误类型
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
)
annotation class ModeRefreshError {
    companion object {

        const val NO_LOCATION = 0x01

        const val BIZ_ERROR = 0x02

        const val HTTP_ERROR = 0x03


        /**
         * Any code other than the three constants, for example 0 or 4, falls through to the
         * generic "other error" message.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                BIZ_ERROR -> "业务接口异常"
                HTTP_ERROR -> "网络请求异常"
                else -> "其他异常"
            }
        }
    }
}
