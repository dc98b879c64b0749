/*
 * Sends the order-boom requests for the current city: a chart query, a privilege list for one boom
 * date and range, and a notice registration for that date and range. Each suspend method switches
 * to the IO dispatcher and builds a NetRequest from an api name, its own parameters, the city id
 * read from LocationInfo on each call, and the shared common parameters. It then passes the
 * request to NetManager along with the caller's callback. The methods return Unit, so results
 * reach the caller only through that callback.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.ApiParams
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.SwitchUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {

    /**
     * 请求当前城市的订单爆发图表数据
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        // withContext suspends the caller until this block finishes, so building and dispatching
        // the request happen off the calling thread.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .api("dOrderBoom")
                .addParam("city_id", LocationInfo.get().getCityId())
                .addParams(ApiParams.instance.commonParams)
                .build()
            NetManager.get().request(request, callback)
        }
    }

    /**
     * 按爆发日期和时段请求特权列表
     */
    suspend fun requestPrivilegeList(
        boomDate: String,
        boomRange: String,
        callback: NetRequestCallback<PrivilegeListResponse>
    ) {
        withContext(Dispatchers.IO) {
            // boomDate and boomRange are sent unchanged as given by the caller.
            val request = NetRequest.Builder()
                .api("dOrderBoomPrivilege")
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", LocationInfo.get().getCityId())
                .addParams(ApiParams.instance.commonParams)
                .build()
            NetManager.get().request(request, callback)
        }
    }

    /**
     * 按爆发日期和时段添加通知
     */
    suspend fun requestAddNotice(
        boomDate: String,
        boomRange: String,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        withContext(Dispatchers.IO) {
            // The switch is sent as a number, so an enabled switch gives is_allow_out_push=1 and a
            // disabled one gives 0.
            val isAllowOutPush = if (SwitchUtils.isAllowOutPush) 1 else 0
            val request = NetRequest.Builder()
                .api("dOrderBoomNotice")
                .addParam("is_allow_out_push", isAllowOutPush)
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", LocationInfo.get().getCityId())
                .addParams(ApiParams.instance.commonParams)
                .build()
            // The callback is typed to BaseNetResponse, so this request is parsed with no payload
            // model.
            NetManager.get().request(request, callback)
        }
    }
}
