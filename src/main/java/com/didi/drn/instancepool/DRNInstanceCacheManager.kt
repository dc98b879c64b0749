/*
 * Keeps one shared pool of prepared ReactHost engines and a cache of DRNInstanceInfo created with
 * capacity 5. A prepared engine is handed out only in MULTI_MODULE load mode, and the caller's
 * container is then told the engine is in the PRELOAD state.
 */
package com.didi.drn.instancepool

import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.impl.PrepareReactInstancePool
import com.didi.drn.util.DRNLog
import com.facebook.react.ReactHost

object DRNInstanceCacheManager {
    private var TAG = "DRNInstanceCacheManager";

    /**
     * One marker value is stored for every cached key, so the cache map works as a set of
     * DRNInstanceInfo.
     */
    internal val PRESENT = Object();

    private val sPrepareReactInstancePool = PrepareReactInstancePool();
    private val sReactInstanceCachePool = ReactInstanceCachePool(5);

    fun cacheReactInstance(instance: DRNInstanceInfo) {
        sReactInstanceCachePool.cacheReactInstance(instance);
    }

    fun releasePrepareReactInstance(instance: ReactHost) {
        sPrepareReactInstancePool.release(instance);
    }

    fun getCachedReactInstanceIfExist(
        info: DRNInstanceInfo
    ): ReactHost? {
        // check PrepareReactInstancePool
        if (info.config.loadMode == DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE) {
            // When no prepared engine is available this is null: the container gets no PRELOAD
            // state, and null is logged and returned.
            val instance = sPrepareReactInstancePool.acquire();
            if (instance != null) {
                info.container?.onEngineState(DRNInstanceState.PRELOAD);
            }
            DRNLog.log(TAG, "return prepare ReactInstance, $instance");
            return instance;
        }
        return null;
    }

}
