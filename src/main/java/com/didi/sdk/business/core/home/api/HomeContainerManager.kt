package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What the home container shares with its tabs: the carpool info of the driver's city, as the SFC
 * index last answered, and the title bar's height, told to each registered tab.
 */
object HomeContainerManager {
    private val scope = MainScope()
    private val listeners = CopyOnWriteArraySet<IHomeContainerListener>()

    /** Set from the SFC index (refreshSfcInfo) or by the home business service. */
    val sfcInfo = MutableLiveData<SFCInfo?>()

    @JvmStatic
    fun getInstance() = this

    fun sfcInfoLiveData(): LiveData<SFCInfo?> = sfcInfo

    fun addListener(listener: IHomeContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    fun register(listener: IHomeContainerListener) = addListener(listener)

    fun unregister(listener: IHomeContainerListener) = removeListener(listener)

    /** Tells each registered tab the title bar's new height (px). */
    fun notifyTitleBarHeightChanged(height: Int) = listeners.forEach { it.onTitleBarHeightChanged(height) }

    /** Asks the SFC index again; a good answer becomes sfcInfo, a failed one keeps what is shown. */
    fun refreshSfcInfo() {
        scope.launch {
            SFCHomeBiz.getSfcIndex(object : NetCallback<SFCIndexResponse> {
                override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
                    if (response?.errno == 0) sfcInfo.value = response.data
                }

                override fun onReceiveError(id: String?, error: BaseNetResponse?) {}
            })
        }
    }
}
