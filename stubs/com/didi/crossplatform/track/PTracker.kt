// Stand-in for the maker's cross-platform tracking SDK (com.didi.crossplatform.track): each
// indicator goes to Omega as an event with the tracker's info and the extra params.
package com.didi.crossplatform.track

import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackInfo
import com.didichuxing.omega.sdk.init.OmegaSDK

class PTracker(private val info: TrackInfo) {
    fun track(indicator: EngineItem.CommonIndicator, extra: HashMap<String, Any>) = send(indicator, extra)

    fun trackNoPkgCommonEngineEnd(indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String,
                                  errorCode: Int, extra: HashMap<String, Any>) =
        send(indicator, extra + mapOf("success" to success, "error_msg" to errorMsg, "error_code" to errorCode))

    private fun send(indicator: EngineItem.CommonIndicator, extra: Map<String, Any>) {
        val attrs = mapOf("platform" to info.platform, "platform_version" to info.platformVersion,
            "module_name" to info.moduleName, "module_version" to info.moduleVersion, "biz_name" to info.bizName)
        OmegaSDK.trackEvent(indicator.eventId, attrs.filterValues { it != null } + extra)
    }
}
