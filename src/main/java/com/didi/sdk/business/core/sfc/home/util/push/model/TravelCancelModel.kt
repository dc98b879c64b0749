package com.didi.sdk.business.core.sfc.home.util.push.model

/**
 * The driver's travel was cancelled: its id and the text to show.
 */
class TravelCancelModel(val travelId: String, val text: String)
