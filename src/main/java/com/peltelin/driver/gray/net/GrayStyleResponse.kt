package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer of getIndexGrayStyle: whether the app is to be shown grey.
 */
class GrayStyleResponse(val data: Data?) : BaseNetResponse() {
    class Data(private val grayStyle: Boolean) {
        fun isGrayStyle() = grayStyle
    }
}
