package com.didi.sdk.business.core.hotmap

/** The hot map's tracking under the name the list rows use. */
typealias HotMapStatistics = com.didi.sdk.business.core.hotmap.utils.HotMapStatistics
