/*
 * Each call reads live from app-wide singletons or resources, so nothing is cached here: host, app
 * id and market channel come from config holders, the secret and test flag from brand resources,
 * and logging goes to Logger2 at info, debug and error level.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.model.ClientType
import com.peltelin.driver.R

/**
 * What the push module needs from the app: its host, its identity towards the push service, and
 * its log.
 */
object ApiHost {
    /**
     * The same host NetRequest.Builder uses when no base URL is given.
     */
    @JvmStatic
    fun getHost() = HostConfig.getInstance().getHost()

    @JvmStatic
    fun getAppId(): String = HotMapConfigHolder.getInstance().appId

    @JvmStatic
    fun getAppSecret(): String? = ActivityStack.getInstance().appContext.getString(R.string.brand_push_app_secret)

    @JvmStatic
    fun getChannel() = HotMapConfigHolder.current().appMarketChannel()

    @JvmStatic
    fun isTestEnv() = ActivityStack.getInstance().appContext.resources.getBoolean(R.bool.brand_push_test_env)

    @JvmStatic
    fun getAppType() = ClientType.CLIENT_TYPE_HH

    @JvmStatic
    fun log(tag: String, msg: String) = Logger2.getInstance().i(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = Logger2.getInstance().debug(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Logger2.getInstance().e(tag, msg)
}
