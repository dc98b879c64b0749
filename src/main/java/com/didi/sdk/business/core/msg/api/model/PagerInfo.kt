package com.didi.sdk.business.core.msg.api.model

/** A page of the message list. */
class PagerInfo
