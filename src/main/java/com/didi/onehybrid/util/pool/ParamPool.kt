package com.didi.onehybrid.util.pool

import java.util.concurrent.ConcurrentHashMap

/**
 * Query params already parsed, by url.
 */
object ParamPool {
    val cache = ConcurrentHashMap<String, Map<String, String>>()
}
