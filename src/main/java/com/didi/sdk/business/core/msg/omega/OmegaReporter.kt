/*
 * Reports that a message item was shown, putting only the non-null arguments into the parameter
 * map and tracking it under a prefixed event name.
 */
package com.didi.sdk.business.core.msg.omega

import com.didi.sdk.business.api.EventTracker

/*
 * 消息埋点
 */
object OmegaReporter {

    private const val EVENT_PREFIX = "hh_"

    /**
     * 单条消息展示埋点
     */
    @JvmStatic
    fun reportMsgItem(page: String?, statisticsContent: String?) {
        val map = HashMap<String, String>()
        page?.let {
            map["page"] = it
        }
        statisticsContent?.let {
            map["statistics_content"] = it
        }
        EventTracker.getInstance().trackEvent(EVENT_PREFIX + "msg_item_sw",map)
    }
}
