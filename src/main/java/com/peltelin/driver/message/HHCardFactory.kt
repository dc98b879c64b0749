/*
 * Builds card holders for the message-box list. createCard picks a layout by viewType, inflates it
 * against parent, and wraps the view in the matching holder together with the caller's callback.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.CardViewType
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

class HHCardFactory : ICardFactory {
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        // Starts null and is set by at most one branch, because when stops at the first matching
        // constant.
        var card: Holder? = null
        // View types 0 to 3 map to text, speaker, service-notice and image cards. Any other value
        // returns null, so callers must handle a missing holder.
        when (viewType) {
            CardViewType.HOLDER_TYPE_TEXT -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                card = TextHolder(itemView, callBack)
            }
            CardViewType.HOLDER_TYPE_BROADCAST -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                card = SpeakerHolder(itemView, callBack)
            }
            // Each branch pairs one layout with one holder class, so a new card type needs a
            // layout, a holder and a branch here.
            CardViewType.HOLDER_TYPE_PIC -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                card = ImageHolder(itemView, callBack)
            }
            CardViewType.HOLDER_TYPE_SERVICE_NOTICE -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                card = ServiceNoticeHolder(itemView, callBack)
            }
        }
        return card
    }
}
