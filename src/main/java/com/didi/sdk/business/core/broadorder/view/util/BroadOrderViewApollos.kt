/*
 * Holds the remote config keys for two card texts, passenger-cancel and order-grabbed, and the
 * parameter names read from each. Both cards use the same values "title", "subtitle" and "tts";
 * only the card keys differ.
 */
package com.didi.sdk.business.core.broadorder.view.util

class BroadOrderViewApollos {

    companion object {
        // 乘客取消卡片
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"//语音播报内容
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"//副标题
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title" //标题
        // 抢单卡片
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title" //标题
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"//语音播报内容
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"//副标题
    }
}
