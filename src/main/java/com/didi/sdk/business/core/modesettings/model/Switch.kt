package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A setting the driver can switch on or off; null when the server gives no state. */
open class Switch : Serializable {
    @SerializedName("is_open")
    var isOpen: Boolean? = null
}
