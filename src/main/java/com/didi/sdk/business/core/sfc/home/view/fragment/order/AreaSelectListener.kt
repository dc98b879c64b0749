/*
 * Handles a business-area pick by passing the child area to the presenter and showing its name,
 * then closing the filter dialog, reloading the list and tracking the click; the parent area is
 * not used.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

class AreaSelectListener(private val fragment: MatchOrderListFragment) :
    SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {
    override fun onChanged(parentAddress: Address, childAddress: Address) {
        fragment.presenter().selectChildArea(childAddress)
        // A null name clears the header instead of leaving the earlier area's text.
        fragment.getAreaFilterHeader()?.text = childAddress.name ?: ""
        fragment.dismissFilterDialog()
        fragment.presenter().refreshList()
        EventTracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck", fragment.trackParams(
                type = "popular_select",
                title = childAddress.name
            )
        )
    }

}
