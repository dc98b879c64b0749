/*
 * Serializes any object to JSON through one shared Gson instance.
 */
package com.didi.sdk.foundation.push

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any): String = gson.toJson(value)
}
