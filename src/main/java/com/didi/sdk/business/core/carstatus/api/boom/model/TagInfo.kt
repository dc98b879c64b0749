package com.didi.sdk.business.core.carstatus.api.boom.model

/** A tag shown beside an offer. */
class TagInfo(val text: String?)
