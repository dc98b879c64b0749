/*
 * Keeps the push channel's token in step with DeviceInfo and starts the message service with the
 * app's push handlers. init copies the token, registers this object for login changes, adds three
 * receivers to MessageServiceProxy and one to the home business service, and then starts the
 * service. The receivers are fields of this singleton, so each one is created once and the same
 * instance is registered.
 */
package com.peltelin.driver.app.third.push

import android.app.Application
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.DriverInfoHolder
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.messaging.MessageServiceProxy
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver
import com.didi.sdk.push.PushClient
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.order_serving.push.ServingNoLocationDmcMsgReceiver

/**
 * Push start: the channel carries the driver's token, the message service runs with the app's
 * push handlers, and a login change hands the channel the new token.
 */
object PushInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private val securityCallReceiver = SecurityCallDmcReceiver()
    private val servingRecordReceiver = OrderServingRecordDmcMsgReceiver()
    private val servingNoLocationReceiver = ServingNoLocationDmcMsgReceiver()
    private val homeCenterDialogReceiver = HomeCenterDialogDmcMsgReceiver()

    @JvmStatic
    fun init(app: Application) {
        PushClient.getClient().option.token = DeviceInfo.getInstance().token
        // This registration is what lets onLoginStateChanged run, so token refreshes only happen
        // after init.
        DriverInfoHolder.getInstance().addListener(this)
        MessageServiceProxy.getInstance().addHandler(securityCallReceiver)
        MessageServiceProxy.getInstance().addHandler(servingRecordReceiver)
        MessageServiceProxy.getInstance().addHandler(servingNoLocationReceiver)
        // If ServiceLoader finds no HomeBusinessServiceProvider, get() returns null and the home
        // dialog receiver is never registered, with no error.
        ServiceLoader.load(HomeBusinessServiceProvider::class.java).get()?.registerDmcDiPushListener(homeCenterDialogReceiver)
        MessageServiceProxy.getInstance().start()
    }

    /**
     * isLogin is not read: on login and on logout alike, the token is read again from DeviceInfo.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        PushClient.getClient().option.token = DeviceInfo.getInstance().token
    }
}
