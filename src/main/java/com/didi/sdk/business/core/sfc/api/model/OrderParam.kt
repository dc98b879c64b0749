package com.didi.sdk.business.core.sfc.api.model

/**
 * The route of an invited order: where it starts and ends, by name and city.
 */
class OrderParam(
    val originName: String? = null,
    val destName: String? = null,
    val originCityId: Int? = null,
    val destCityId: Int? = null
)
