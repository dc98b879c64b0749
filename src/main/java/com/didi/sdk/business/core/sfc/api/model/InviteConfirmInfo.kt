package com.didi.sdk.business.core.sfc.api.model

/**
 * What the driver confirms before an invite goes on: the travel whose seats and car may change.
 */
class InviteConfirmInfo(val travelId: String)
