/*
 * Implements the HomeBusinessServiceProvider interface, which the @ServiceProvider annotation
 * registers for lookup, by handing each call to a home-module singleton or helper. Navigation
 * requests become numeric codes for HomeNavigator. SFC info goes through the LiveData taken from
 * HomeContainerManager, and container listeners are also kept there. Commands go out as EventBus
 * events. Order-boom work goes to OrderBoomNoticeHelper and OrderBoomActivity, and push listeners
 * go to MessageServiceProxy. The class keeps no state of its own beyond its references to
 * HomeContainerManager.sfcInfo.
 */
package com.didi.sdk.business.core.home.impl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.messaging.MessageServiceProxy
import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.home.HomeNavigator
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.home.model.event.HomeCommandEvent
import com.didi.sdk.business.core.home.orderboom.util.OrderBoomNoticeHelper
import com.didi.sdk.business.core.home.orderboom.view.OrderBoomActivity
import org.greenrobot.eventbus.EventBus

@ServiceProvider(HomeBusinessServiceProvider::class)
class HomeBusinessServiceProviderImpl : HomeBusinessServiceProvider {

    /**
     * The mutable holder stays private. Callers only get the read-only LiveData view below. It is
     * the home container's, so the SFC screens reading HomeContainerManager see what is set here.
     */
    private val _sfcInfoData: MutableLiveData<SFCInfo?> = HomeContainerManager.sfcInfo
    private val sfcInfoData: LiveData<SFCInfo?> = _sfcInfoData

    /**
     * A new HHHomeFragment is built on every call and nothing is cached, so each caller gets and
     * manages its own instance.
     */
    override fun getHHHomeFragment(): Fragment {
        return HHHomeFragment()
    }

    override fun changeKCHomePage() {
        // Only the numeric code 32 is passed, and HomeNavigator decides what it does.
        HomeNavigator.navigate(32)
    }

    override fun requestHomeData() {
        HomeNavigator.navigate(4)
    }

    override fun setSFCInfoData(info: SFCInfo?) {
        // LiveData.setValue must run on the main thread and throws otherwise. Passing null is
        // allowed and is delivered to observers like any other value.
        _sfcInfoData.value = info
    }

    override fun getSFCInfoLiveData(): LiveData<SFCInfo?> {
        return sfcInfoData
    }

    override fun registerHomeContainerListener(listener: IHomeContainerListener) {
        HomeContainerManager.register(listener)
    }

    override fun unregisterHomeContainerListener(listener: IHomeContainerListener) {
        HomeContainerManager.unregister(listener)
    }

    override fun requestListenOrderGuide() {
        // The event is posted with post rather than postSticky, so only subscribers registered at
        // this moment get command 2.
        EventBus.getDefault().post(HomeCommandEvent(2))
    }

    override fun addOrderBoomNotice(info: CalendarNoticeInfo?, callback: HomeBusinessServiceProvider.OnAddNoticeCallback?) {
        OrderBoomNoticeHelper.add(info, callback)
    }

    override fun startOrderBoomActivity(context: Context?) {
        OrderBoomActivity.start(context)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        // The listener is added to the process-wide MessageServiceProxy instance and stays there
        // until the matching unregister call removes it.
        MessageServiceProxy.getInstance().addHandler(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        MessageServiceProxy.getInstance().removeHandler(listener)
    }

}
