package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/**
 * A place the carpool lists filter by or a travel goes to (a business area, a county, a city).
 */
class Address(val name: String?) : Serializable
