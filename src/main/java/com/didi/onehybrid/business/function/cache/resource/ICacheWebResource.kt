package com.didi.onehybrid.business.function.cache.resource

/**
 * A web resource that answers a request instead of the network.
 */
interface ICacheWebResource
