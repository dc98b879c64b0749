package com.didi.onehybrid.business.function.cache.resource

/**
 * A web resource held in full. statusCode holds where it came from (FusionConstants.OFFLINE, ...),
 * not an HTTP status.
 */
class CacheWebResource : ICacheWebResource {
    var encoding: String? = null
    var mimeType: String? = null
    var data: ByteArray? = null
    var statusCode: Int = 0
    var responseHeaders: Map<String, String?>? = null
}
