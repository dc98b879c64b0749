package com.didi.sdk.business.api

/**
 * The services the app hands to its web pages.
 */
interface WebServiceInitConfig {
    fun getModeSettingService(): ModeSettingService

    fun getOnlineService(): OnlineService

    /** The driver's order-mode settings as web pages reach them. */
    interface ModeSettingService

    /** The driver's online state as web pages reach it. */
    interface OnlineService
}
