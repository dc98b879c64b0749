/*
 * Inflates a fixed explanatory layout into the commute screen's list after the base container's
 * own onCreateView runs; it reads nothing from the address parameter.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

/**
 * @description:展示一个讲解：为什么要收集乘车信息
 */
class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) :
    BaseCommuteContainer(hostActivity) {

    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        // Passing parent as root attaches the inflated view directly to the LinearLayout, so the
        // returned view needs no keeping.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
