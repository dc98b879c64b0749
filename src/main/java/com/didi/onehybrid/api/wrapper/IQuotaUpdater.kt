package com.didi.onehybrid.api.wrapper

/**
 * Answers a web page's request for more storage quota.
 */
interface IQuotaUpdater {
    fun getOriginEntity(): Any?

    fun updateQuota(newQuota: Long)
}
