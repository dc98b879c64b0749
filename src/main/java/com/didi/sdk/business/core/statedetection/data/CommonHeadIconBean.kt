package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** A row showing a head icon. */
open class CommonHeadIconBean(@SerializedName("image_url") val imageUrl: String? = null)
