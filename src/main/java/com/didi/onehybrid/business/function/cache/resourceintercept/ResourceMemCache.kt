package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource

/**
 * Web resources by url, the least recently used dropped past maxSize entries.
 */
class ResourceMemCache(maxSize: Int) : LruCache<String, ICacheWebResource>(maxSize)
