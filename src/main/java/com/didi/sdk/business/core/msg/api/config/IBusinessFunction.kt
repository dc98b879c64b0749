package com.didi.sdk.business.core.msg.api.config

/** What the business adds to the message centre. */
interface IBusinessFunction
