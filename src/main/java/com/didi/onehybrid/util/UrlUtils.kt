package com.didi.onehybrid.util

import android.net.Uri

object UrlUtils {
    /** The url before its '?' and the query after it, without a '#' fragment; "" when there is none. */
    @JvmStatic
    fun split(url: String): Pair<String, String> {
        val index = url.indexOf('?')
        if (index < 0) return Pair(url, "")
        return Pair(url.substring(0, index), url.substring(index + 1).substringBefore('#'))
    }

    /** The query's key=value pairs, decoded; a key with no '=' maps to "". */
    @JvmStatic
    fun parseParams(query: String): Map<String, String> = query.split('&').filter { it.isNotEmpty() }
        .associate { Uri.decode(it.substringBefore('=')) to Uri.decode(it.substringAfter('=', "")) }
}
