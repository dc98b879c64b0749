package com.didi.sdk.business.core.hotmap.mode

import com.google.gson.annotations.SerializedName

/** The news broadcast row: its gradient colours, icon and title. */
class BannerInfo(val colors: List<String>?, @SerializedName("image_url") val imageUrl: String?, val title: String?)
