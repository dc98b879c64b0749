/*
 * Hands an intercept model to the car-status service with a face-verification callback attached. A
 * passing result clears the order cache, and a failing one finishes the calling activity. A null
 * model sends nothing.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.app.Activity
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.callback.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class ServingInterceptUtil {
    companion object {

        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?) {
            if (null == model) return
            Logger2.getInstance()
                .debug(TAG, "enter serving intercept, type = ${model.type}")
            // The callback is set on the builder before build(model), so the param given to
            // intercept already carries it.
            val param = InterceptParam.Builder().apply {
                setCallback(object : IDiFaceVerifyResultCallback {
                    override fun onResult(success: Boolean) {
                        Logger2.getInstance()
                            .debug(TAG, "serving intercept-face result：" + success)
                        if (success) {
                            OrderCache.getInstance()
                                .clear()
                        } else {
                            // The activity is captured by the callback, so it is finished whenever
                            // the result arrives.
                            context.finish()
                        }
                    }
                })
            }.build(model)
            CarStatusApi.getInstance().intercept(param)
        }
    }


}
