/*
 * Defines the integer codes for home page header and list item types. The ItemViewType annotation
 * limits annotated ints to the listed codes, and the ItemData interface pairs one of these codes
 * with its payload.
 */
package com.didi.sdk.business.core.home.api

import androidx.annotation.IntDef

/**
 * 这里定义了首页Header和列表Item的类型
 */
class HomeItemViewType {
    /**
     * getType must return one of the ItemViewType codes. getData may return null.
     */
    interface ItemData {
        @ItemViewType
        fun getType(): Int
        fun getData(): Any?
    }


    @IntDef(
        value = [ItemViewType.TYPE_REWARD_BANNER_CARD,
            ItemViewType.TYPE_MESSAGE_CARD_WEAK,
            ItemViewType.TYPE_HOME_CARD,
            ItemViewType.TYPE_PLATFORM_RULES,
            ItemViewType.TYPE_LOC,
            ItemViewType.TYPE_MESSAGE_CARD_WEAK,
            ItemViewType.TYPE_REWARD_LIST_HEADER,
            ItemViewType.TYPE_MSG_CARD_NORMAL,
            ItemViewType.TYPE_MSG_CARD_SERVE_NOTICE,
            ItemViewType.TYPE_REWARD_LIST_GROUP_TITLE,
            ItemViewType.TYPE_REWARD_WEB_CONTAINER_CARD,
            ItemViewType.TYPE_REWARD_CARD,
            ItemViewType.TYPE_HEADER,
            ItemViewType.JIN_GANG_WEI,
            ItemViewType.TYPE_MSG_CARD_WITH_PICTURE
        ]
    )
    annotation class ItemViewType {
        companion object {
            /**
             * The codes are not contiguous: 0 is followed by 3, 5 and 6 through 12, then 14, 16,
             * 20 and 21. They therefore cannot serve as dense array indices. A new code must not
             * reuse an existing value.
             */
            const val TYPE_REWARD_BANNER_CARD = 0

            /** 信息卡片（弱强提醒）  */
            const val TYPE_MESSAGE_CARD_WEAK = 6

            /** 首页卡片  */
            const val TYPE_HOME_CARD = 3

            /** 平台规则卡片  */
            const val TYPE_PLATFORM_RULES = 5
            const val TYPE_LOC = 7

            /** 奖励列表Header信息  */
            const val TYPE_REWARD_LIST_HEADER = 8

            /** 信息 无icon卡片  */
            const val TYPE_MSG_CARD_NORMAL = 9

            /** 信息 带icon卡片  */
            const val TYPE_MSG_CARD_SERVE_NOTICE = 10

            /** 奖励Group 标题信息  */
            const val TYPE_REWARD_LIST_GROUP_TITLE = 11

            /** Reward WebView Card  */
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 12

            /** 奖励卡片  */
            const val TYPE_REWARD_CARD = 14

            /** 司机动态头部Header  */
            const val TYPE_HEADER = 16

            /** 进港维 卡片  */
            const val JIN_GANG_WEI = 20

            /** 带图片的消息卡片  */
            const val TYPE_MSG_CARD_WITH_PICTURE = 21
        }
    }
}
