/*
 * Holds the on/off switch and the report interval for serving-recover reporting. Both are read
 * from local storage when the object initializes, and a remote toggle later rewrites the stored
 * values.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry

/**
 * 接单后未出发中途重新出发数据上报，apollo控制
 */
object ServingRecoverControlApollo {

    private val mServingRecoverControl: Boolean
    
    private val mDuration: Int

    //开关
    private const val SERVING_RECOVER_SWITCH = "SERVING_RECOVER_SWITCH"

    //上报时间间隔
    private const val SERVING_RECOVER_DURATION = "SERVING_RECOVER_DURATION"

    private val mServingRecoverStorage = StorageServiceFactory.get().getStorage("serving_recover_switch") 

    init {
        //初始化设置
        mServingRecoverControl = mServingRecoverStorage.getBoolean(SERVING_RECOVER_SWITCH, false)
        // Both fields are assigned only here, so values the listener stores later take effect the
        // next time this object is initialized.
        mDuration = mServingRecoverStorage.getInt(SERVING_RECOVER_DURATION, 10)
        //监听
        ToggleListenerRegistry.get().register("hhdriver_serving_recover_order_report_switch") { toggle ->
            if (toggle != null && toggle.allow) {
                mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, true)
                // A missing duration key falls back to 10 seconds; when the toggle is denied, only
                // the switch is cleared and the stored duration is kept.
                mServingRecoverStorage.put(SERVING_RECOVER_DURATION, toggle.config.getInt("duration", 10))
            } else {
                mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, false)
            }
        }
    }

    fun getServingRecoverControl(): Boolean = mServingRecoverControl

    fun getServingRecoverDuration(): Int = mDuration
}
