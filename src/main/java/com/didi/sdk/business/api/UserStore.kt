package com.didi.sdk.business.api

/** The signed-in driver's session (its token) is what DeviceInfo keeps. */
typealias UserStore = DeviceInfo
