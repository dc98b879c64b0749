package com.peltelin.driver.order_serving.tripend.pojo

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.foundation.im.IMControlInfo
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.carpool.model.PriceInfo
import java.io.Serializable

/**
 * One order of a finished trip as the trip-end page shows it: the passenger, the places, the price,
 * the tags, the chat and the passenger ban.
 */
class TripEndOrderInfo(
    @SerializedName("oid") val oid: String?,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("passenger_avatar") private val passengerAvatar: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("start_poi_name") val startPOIName: String? = null,
    @SerializedName("end_poi_name") val endPOIName: String? = null,
    @SerializedName("stopover_point_text") val stopoverPointText: String? = null,
    @SerializedName("price_info") val priceInfo: PriceInfo? = null,
    @SerializedName("im_control_info") val imControlInfo: IMControlInfo? = null,
    @SerializedName("tag_list") val tagList: List<TagInfo>? = null,
    @SerializedName("ban_info") val banInfo: BanInfo? = null
) : IMServiceProvider.IMOrderInfo, Serializable {
    fun getPassengerAvatar() = passengerAvatar

    fun getOrderId() = oid

    fun getOrderStatus() = status

    /** The ban button (shown when isShow is 1) and the dialog that asks before a ban. */
    class BanInfo(
        @SerializedName("is_show") val isShow: Int = 0,
        @SerializedName("has_baned") var hasBaned: Int = 0,
        @SerializedName("has_baned_title") val hasBanedTitle: String? = null,
        @SerializedName("not_ban_button_text") val notBanButtonText: String? = null,
        @SerializedName("dialog_title") val dialogTitle: String? = null,
        @SerializedName("dialog_content") val dialogContent: String? = null,
        @SerializedName("confirm_text") val confirmText: String? = null,
        @SerializedName("cancel_text") val cancelText: String? = null
    ) : Serializable {
        /** The dialog with its confirm (type 1) and cancel (type 2) buttons; null without a title. */
        fun toDialogInfo(): DialogInfo? {
            if (dialogTitle.isNullOrEmpty()) return null
            return DialogInfo().also { info ->
                info.title = dialogTitle
                info.content = dialogContent
                info.button = listOf(confirmText to 1, cancelText to 2).map { (text, type) ->
                    DialogInfo.DialogButtonInfo().also { it.text = text; it.type = type; it.is_highlight = type == 1 }
                }
            }
        }
    }
}
