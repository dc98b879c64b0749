/*
 * Holds a driver's detected state in a data class whose fields all default to zero or null, so an
 * empty bean can stand for "nothing detected yet". Each strong info may carry one button. Each
 * weak info may carry a list of driver features.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** A driver's detected state: strong infos block listening for orders, weak ones only advise. */
data class StateDetectBean(
    val driverState: Int = 0,
    val orderState: Int = 0,
    val carState: Int = 0,
    val strongInfoList: List<StrongInfo>? = null,
    val detectState: Int = 0,
    val platformShow: Int = 0,
    val weakInfoList: List<WeakInfo>? = null,
    val timestamp: Long = 0
) {
    /**
     * subTitle and buttonInfo are read from the snake-case keys sub_title and button_info. A null
     * buttonInfo means this info has no button.
     */
    class StrongInfo(
        val type: Int,
        val title: String?,
        @SerializedName("sub_title") val subTitle: String?,
        @SerializedName("button_info") val buttonInfo: ButtonInfo?
    )

    /**
     * Both the label and the scheme may be null.
     */
    class ButtonInfo(val text: String?, val scheme: String?)

    class WeakInfo(val type: Int, val title: String?, @SerializedName("driver_feature") val driverFeature: List<DriverFeature>?) {
        /**
         * A named int flag. StateDetectNetApi.updateDriverFeature sends a list of these as a JSON
         * array.
         */
        class DriverFeature(val key: String?, val value: Int)
    }
}
