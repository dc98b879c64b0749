package com.didi.speech.res.util

import com.didichuxing.apollo.sdk.Apollo

/**
 * The library's remote config: the toggle of that name, and its params.
 */
object ConfigCenter {
    fun getSwitch(name: String) = Apollo.getToggle(name).enable()

    /** The param, or the default when the toggle does not give it. */
    fun getValue(name: String, key: String, default: Any): Any = Apollo.getToggle(name).getParams().getValue(key, default) ?: default
}
