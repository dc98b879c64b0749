package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.HotMapConfigHolder
import java.util.Locale

/**
 * The params the app's requests carry: the common ones (token, device, app version, company), the
 * market channel and the device's language; the session token only when asked for.
 */
object NetParamsHelper {
    @JvmStatic
    fun getParams(withToken: Boolean): Map<String, Any?> {
        val params = LinkedHashMap(AppInfoHolder.getInstance().commonParams)
        if (!withToken) params.remove("token")
        params["channel"] = HotMapConfigHolder.current().appMarketChannel()
        params["lang"] = Locale.getDefault().toLanguageTag()
        return params
    }
}
