package com.didi.sdk.business.core.sfc.home.util.invite

/**
 * An invite as it is sent: the order's route, the departure time picked (Unix seconds), the seats
 * and the order's group.
 */
class InviteRequest(
    val originName: String?,
    val destName: String?,
    val departureTime: Long,
    val guestCnt: Int?,
    val gvid: String?,
    val originCityId: Int?,
    val destCityId: Int?
)
