package com.didi.sdk.business.core.sfc.home.model.uimodel

/**
 * The rows of the travel confirm dialog: a car to travel in, or a number of seats.
 */
sealed class ConfirmListType {
    class CarItem(val carInfo: CarInfo?) : ConfirmListType()

    class SeatItem(val seatType: Int) : ConfirmListType()

    class CarInfo(val displayName: String?)
}
