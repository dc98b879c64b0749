/*
 * Declares what the home business exposes to the rest of the app: its home fragment and the
 * commands that switch or refresh it. It also covers getting and setting the carpool info as live
 * data and registering tabs for title bar heights and DMC push listeners. It adds an order-boom
 * calendar notice, whose outcome arrives through OnAddNoticeCallback.
 */
package com.didi.sdk.business.core.home.api

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo

/** The home business: its screen, commands, the carpool info, the order-boom notice and DMC pushes. */
interface HomeBusinessServiceProvider {
    fun getHHHomeFragment(): Fragment

    fun changeKCHomePage()

    fun requestHomeData()

    fun setSFCInfoData(info: SFCInfo?)

    fun getSFCInfoLiveData(): LiveData<SFCInfo?>

    fun registerHomeContainerListener(listener: IHomeContainerListener)

    fun unregisterHomeContainerListener(listener: IHomeContainerListener)

    fun requestListenOrderGuide()

    fun addOrderBoomNotice(info: CalendarNoticeInfo?, callback: OnAddNoticeCallback?)

    fun startOrderBoomActivity(context: Context?)

    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)

    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)

    /** Told whether the server took the order-boom notice. */
    fun interface OnAddNoticeCallback {
        fun onResult(success: Boolean)
    }
}
