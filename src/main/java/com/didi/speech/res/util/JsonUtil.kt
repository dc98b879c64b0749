package com.didi.speech.res.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    private val gson = Gson()

    /** The list of the given list type that the JSON holds; null for empty JSON. */
    fun <T> fromJson(json: String?, type: Type): List<T>? = gson.fromJson<List<T>?>(json, type)
}
