package com.peltelin.driver.message.holder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory

/** A text message card. */
class TextHolder(itemView: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView)

/** A broadcast (spoken) message card. */
class SpeakerHolder(itemView: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView)

/** A picture message card. */
class ImageHolder(itemView: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView)

/** A service-notice message card. */
class ServiceNoticeHolder(itemView: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView)
