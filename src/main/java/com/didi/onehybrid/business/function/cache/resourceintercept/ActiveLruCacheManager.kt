/*
 * Holds activated web resources in one in-memory LRU cache whose capacity comes from the engine
 * config. A GC listener, registered when the object first initializes, halves that capacity
 * whenever memory is low. Once the capacity is 1 or less, get returns null and put and remove do
 * nothing, so the cache is in effect off.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.GcWatcher
import com.didi.onehybrid.util.MemoryUtils

/**
 * 在内存 LRU 缓存中管理已经激活的资源；
 * 查询、保存、删除快；
 */
object ActiveLruCacheManager {
    private const val TAG = "ActiveLruCacheManager"
    /**
     * Created on first access, reading cacheSize from the config at that moment.
     */
    private val mLruCache by lazy {
        ResourceMemCache(FusionEngine.config.cacheSize)
    }

    init {
        GcWatcher.addGcListener(Runnable {
            val maxSize = ActiveLruCacheManager.maxSize()
            FusionLog.log(TAG, "GC happened, ActiveLruCacheManager size $maxSize")
            // The guard stops 1 being halved to 0, which resize would reject; 8 becomes 4, but 3
            // becomes 1, which turns the cache off.
            if (MemoryUtils.isLowMemory() && maxSize > 1) {
                resize(maxSize / 2)
                FusionLog.log(TAG, "ActiveLruCacheManager  resize ,size ${ActiveLruCacheManager.maxSize()}")
            }
        })
    }

    operator fun get(key: String): ICacheWebResource? {
        return if (mLruCache.maxSize() <= 1 || mLruCache.size() <= 0) {
            null
        } else mLruCache[key]
    }

    fun put(key: String, resource: ICacheWebResource) {
        if (mLruCache.maxSize() <= 1) {
            return
        }
        mLruCache.put(key, resource)
    }

    fun remove(key: String) {
        if (mLruCache.maxSize() <= 1) {
            return
        }
        if (mLruCache.size() <= 0 || key.isEmpty()) {
            return
        }
        mLruCache.remove(key)
    }


    fun resize(maxSize: Int) {
        if (maxSize <= 0) {
            FusionLog.log("ActiveLruCacheManager", " LruCache resize failed, maxSize $maxSize")
            return
        }
        mLruCache.resize(maxSize)
    }

    fun maxSize(): Int = mLruCache.maxSize()
}
