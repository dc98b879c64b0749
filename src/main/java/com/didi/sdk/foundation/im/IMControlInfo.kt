package com.didi.sdk.foundation.im

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the server says about an order's chat: whether it can be opened and how many messages are
 * unread.
 */
class IMControlInfo(
    @SerializedName("im_enable") val imEnable: Int = 0,
    @SerializedName("unread_count") val unreadCount: Int = 0
) : Serializable {
    fun isEnabled() = imEnable == 1
}
