package com.didi.sdk.business.core.sfc.home.api

/** The carpool home's requests, under the names their callers use. */
typealias SFCApi = SFCHomeBiz

typealias SfcHomeApi = SFCHomeBiz
