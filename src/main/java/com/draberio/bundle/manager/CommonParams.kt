package com.draberio.bundle.manager

/**
 * The params the app hands the bundle manager; what the bundle config server is told comes from
 * them: the access key id as the app key, the channel, device id and language from the extra
 * params, and the React Native version the bundles must run on.
 */
interface CommonParams : IBundleSDKParams {
    fun getAccessKeyId(): Int

    fun getCityId(): Int

    fun getExtraParams(): MutableMap<String, Any?>

    fun getInterfaceVersion(): String

    fun getRNVersion(): String

    fun getToken(): String

    override fun getAppKey(): String = getAccessKeyId().toString()

    override fun getChannel(): String = getExtraParams()["channel"]?.toString().orEmpty()

    override fun getDeviceId(): String = getExtraParams()["device_id"]?.toString().orEmpty()

    override fun getLanguage(): String = getExtraParams()["lang"]?.toString().orEmpty()

    override fun getSdkVersion(): String = getRNVersion()
}
