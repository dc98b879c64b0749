/*
 * Tracks the hh_voice_assistant_card_sw event through EventTracker. order_id is added only for a
 * non-null orderId; otherwise the map is empty.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.EventTracker

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        fun voiceAssistantCardShow(orderId:String?){
            val params = mutableMapOf<String, Any?>()
            if (orderId != null) {
                params["order_id"] = orderId
            }
            EventTracker.getInstance().trackEvent("hh_voice_assistant_card_sw", params)
        }

    }

}
