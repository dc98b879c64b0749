package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor

/**
 * The car-status service's entry for the business: handles an intercept the server asked for.
 */
class CarStatusApi private constructor() {
    /** Whether the intercept was handled (a dialog, a page, a verification or a permission ask). */
    fun intercept(param: InterceptParam?) = CommonInterceptProcessor.handleIntercept(param)

    companion object {
        private val INSTANCE = CarStatusApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
