package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** The DMC payload of the home centre dialog: the dialog's model as JSON text. */
class HomeCenterDialogMsg(@SerializedName("msg_json") val msgJson: String?)

/** The home centre dialog: its picture and the link a tap on it opens. */
class HomeCenterDialogModel(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("jump_url") val jumpUrl: String?
)
