package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/**
 * A place the carpool lists filter by or a travel goes to (a business area, a county, a city); a
 * business area holds the smaller areas it is made of.
 */
class Address(val name: String?, val children: List<Address>? = null) : Serializable
