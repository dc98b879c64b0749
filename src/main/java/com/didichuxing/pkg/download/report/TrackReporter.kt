/*
 * Builds trackers and extra-field maps for reporting download engine events. track returns a
 * PTracker whose info carries a fixed platform tag and version plus whichever of module name,
 * module version and resource are non-empty. getExtraMap and the two no-package helpers put the
 * current environment value from DownloadCore under "o_xenv"; the helpers then hand that map to
 * the given tracker.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackInfo
import com.didichuxing.pkg.download.core.DownloadCore

internal object TrackReporter {
    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val trackInfo = TrackInfo()
        trackInfo.platform = "Offline"
        trackInfo.platformVersion = "1.9.4"
        // A null or empty argument leaves the TrackInfo field at its default instead of setting it
        // to an empty string.
        if (!TextUtils.isEmpty(moduleName)) {
            trackInfo.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            trackInfo.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            trackInfo.bizName = resource
        }
        return PTracker(trackInfo)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val extraMap = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // The !! cannot throw, because the isEmpty check above has already ruled out null.
            extraMap["o_pkgtype"] = pkgType!!
        }
        // The environment value is read on each call, so every map reflects the environment at
        // that moment.
        extraMap["o_xenv"] = DownloadCore.getXEnv().xEnvValue()
        return extraMap
    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = DownloadCore.getXEnv().xEnvValue()
        track.track(indicator, extraMap)
    }

    /**
     * 引擎结束无包状态上报
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        // Unlike getExtraMap, this map never gets an "o_pkgtype" key.
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = DownloadCore.getXEnv().xEnvValue()
        track.trackNoPkgCommonEngineEnd(indicator, success, errorMsg, errorCode, extraMap)
    }
}
