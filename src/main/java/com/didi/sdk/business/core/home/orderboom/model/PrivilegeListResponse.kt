package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The privileges of one boom date and range. */
class PrivilegeListResponse(val data: PrivilegeData?) : BaseNetResponse() {
    class PrivilegeData(val list: List<PrivilegeChildItem>?) {
        /** A privilege row: the special row shows title, icon, subtitle, tags and labels; the common one title, price and desc. */
        class PrivilegeChildItem(
            val title: String?,
            @SerializedName("icon_url") val iconUrl: String?,
            val subtitle: String?,
            val tags: List<TagInfo>?,
            val labels: List<String>?,
            @SerializedName("jump_url") val jumpUrl: String?,
            val price: String?,
            val desc: String?,
            @SerializedName("scheme_url") val schemeUrl: String?
        )
    }
}
