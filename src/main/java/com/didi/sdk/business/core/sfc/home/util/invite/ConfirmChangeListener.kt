/*
 * Connects the travel confirm dialog to the invite manager. Each selection change calls
 * OrderInviteManager.changeSeat with the confirm info and callback set at construction.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.core.sfc.api.model.InviteConfirmInfo
import com.didi.sdk.business.core.sfc.home.model.uimodel.ConfirmListType
import com.didi.sdk.business.core.sfc.home.widget.SFCTravelConfirmDialog

/**
 * 改变乘坐人数车型
 */
class ConfirmChangeListener(
    private val confirmInfo: InviteConfirmInfo,
    private val callback: OrderInviteManager.StartCallback
) : SFCTravelConfirmDialog.OnSelectConfirmChangedListener {
    override fun onChanged(carItem: ConfirmListType.CarItem?, seatItem: ConfirmListType.SeatItem, display: String) {
        // If the car item or its car info is null, a null car name is passed. The display string
        // is not used.
        OrderInviteManager.changeSeat(
            confirmInfo, carItem?.carInfo?.displayName, seatItem.seatType, callback
        )
    }
}
