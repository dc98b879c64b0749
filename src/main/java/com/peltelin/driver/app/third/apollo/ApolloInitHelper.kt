/*
 * Registers a toggle config for the gulf_driver namespace and keeps it current as the driver logs
 * in or out. init subscribes this object to login-state changes and registers a config whose
 * params provider reads driver, car and app values. Each login-state change then triggers a
 * registry refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.CarModelHolder
import com.didi.sdk.business.api.DriverInfoHolder
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.ToggleListenerRegistry

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val NAMESPACE = "gulf_driver"
    private const val BASE_URL = "https://toggles.example/"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoHolder.getInstance().addListener(this)
        ToggleListenerRegistry.getInstance().register(ApolloConfig.Builder()
            .context(app)
            .baseUrl(BASE_URL)
            .namespace(NAMESPACE)
            .paramsProvider {
                // The holders are read each time the provider runs, so the values follow the
                // current driver. A null car level or city becomes an empty string, while the
                // other values pass through unchanged.
                return@paramsProvider mutableMapOf<String, Any?>(
                    "model" to CarModelHolder.getInstance().model,
                    "car_level" to (DriverInfoHolder.getInstance().carLevel ?: ""),
                    "registered_city" to (DriverInfoHolder.getInstance().city ?: ""),
                    "app_id" to HotMapConfigHolder.getInstance().appId,
                    "company_id" to HotMapConfigHolder.getInstance().companyId,
                    "package_name" to HotMapConfigHolder.getInstance().packageName,
                    "pid" to DriverInfoHolder.getInstance().pid
                )
            }.build())
    }

    /**
     * Refreshes on both login and logout, because the provider's values depend on the current
     * driver.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ToggleListenerRegistry.getInstance().refresh()
    }
}
