package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer to a switch of sub-company (dChangeTicket). */
class ChildCompanyResponse : BaseNetResponse()
