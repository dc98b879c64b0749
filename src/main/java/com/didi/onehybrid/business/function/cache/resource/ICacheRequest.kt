package com.didi.onehybrid.business.function.cache.resource

import android.net.Uri

/**
 * A resource request as the interceptors see it.
 */
interface ICacheRequest {
    fun getUrl(): Uri?
}
