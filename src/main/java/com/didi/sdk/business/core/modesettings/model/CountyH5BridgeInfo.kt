/*
 * A serializable wrapper whose one nullable county field Gson fills from the county_order_info
 * key.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyH5BridgeInfo(
        @SerializedName("county_order_info")
        val chooseCountyInfo: CountyOrder.ChooseCountyInfo?
) : Serializable
