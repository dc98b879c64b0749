package com.didi.sdk.business.core.carstatus.api.callback

/**
 * 实人认证结果回调接口
 */
interface IDiFaceVerifyResultCallback {

    /**
     * @param isSuccess true-认证结果通过；false-认证结果不通过
     */
    fun onResult(isSuccess: Boolean)
}
