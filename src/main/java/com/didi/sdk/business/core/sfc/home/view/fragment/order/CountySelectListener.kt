/*
 * Handles a county pick from the simple list dialog: the fragment sees every pick first, then an
 * Address payload is set on the presenter and shown in the header, the dialog closes, the list
 * reloads and the click is tracked.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

class CountySelectListener(private val fragment: MatchOrderListFragment) :
    SFCSimpleListDialog.OnSelectChangedListener {
    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        fragment.onPickItemSelected(data)
        // Items whose data is not an Address end here, skipping the update, reload and tracking.
        val address: Address = data.data as? Address ?: return
        fragment.presenter().selectArea(address)
        fragment.getFilterHeader()?.text = address.name ?: ""
        fragment.dismissFilterDialog()
        fragment.presenter().refreshList()
        EventTracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck", fragment.trackParams(
                type = "county_select",
                title = address.name
            )
        )
    }

}
