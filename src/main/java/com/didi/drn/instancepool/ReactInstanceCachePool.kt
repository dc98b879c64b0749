/*
 * Holds DRNInstanceInfo keys in a size-bounded map, each paired with the manager's shared marker,
 * so that the map works as a set.
 */
package com.didi.drn.instancepool

import com.didi.drn.datamodel.BundleKey
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.util.FixedSizeCacheMap
import com.facebook.react.ReactInstanceManager

class ReactInstanceCachePool(private val maxSize: Int) : FixedSizeCacheMap<DRNInstanceInfo, Any>(maxSize) {

    fun cacheReactInstance(instance: DRNInstanceInfo) {
        put(instance, DRNInstanceCacheManager.PRESENT);
    }

    fun acquireReactInstance(key: BundleKey): ReactInstanceManager? {
        // Returns null for every key, and the cached entries are not read.
        return null;
    }

}
