package com.didi.sdk.business.core.sfc.home.widget

import com.didi.sdk.business.core.sfc.home.model.uimodel.ConfirmListType

/**
 * The dialog where a driver confirms the car and the seats of a travel.
 */
class SFCTravelConfirmDialog {
    interface OnSelectConfirmChangedListener {
        /** The car (null when the travel keeps its car), the seats and what the dialog showed. */
        fun onChanged(carItem: ConfirmListType.CarItem?, seatItem: ConfirmListType.SeatItem, display: String)
    }
}
