package com.didi.sdk.business.core.sfc.api.model

/**
 * A passenger order to invite: its id, its route, the seats it asks for and the group it belongs
 * to.
 */
class InviteParam(
    val oid: String,
    val orderParam: OrderParam? = null,
    val seatCount: Int? = null,
    val gvid: String? = null
)
