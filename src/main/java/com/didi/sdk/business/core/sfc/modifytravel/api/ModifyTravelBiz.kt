/*
 * Sends the dUpdateTravel request on the IO dispatcher, with the UserStore token and the current
 * LocationInfo city and coordinates added ahead of the caller's params; results arrive only
 * through the given callback, not as a return value.
 */
package com.didi.sdk.business.core.sfc.modifytravel.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.sfc.modifytravel.model.SFCModifyTravelResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ModifyTravelBiz {
	
	suspend fun updateTravel(
		params: Map<String, Any?>,
		callback: NetRequestCallback<SFCModifyTravelResponse>
	) {
		withContext(Dispatchers.IO) {
			val request = NetRequest.Builder()
				.setApi("dUpdateTravel")
				.setToken(UserStore.instance.token)
				.addParam("city_id", LocationInfo.instance.cityId)
				.addParam("lat", LocationInfo.instance.lat)
				.addParam("lng", LocationInfo.instance.lng)
				.addParams(params)
				.build()
			NetManager.instance.execute(request, callback)
		}
	}
}
