/*
 * Lets callers supply a custom card Holder for a parent ViewGroup and view-type code, or return
 * null.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

/**
@description 定制卡片
 */
interface ICardFactory {

    /**
     * Handed to createCard so a card can report unread-count changes.
     */
    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }

    /**
     * 定制 卡片视图
     * @param viewType 类型
     */
    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

}
