/*
 * Counts request retries against a limit set by a remote toggle: retry raises the count, needRetry
 * compares it with the limit, and retryFinish resets it to zero.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ToggleListenerRegistry

/**
 * <pre>
 * 请求重试管理类
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    @Volatile
    private var retryMaxCount: Int = 0

    @Volatile
    private var currentRetryCount: Int = 0

    init {
        // The limit stays 0, so needRetry is false, until this listener runs; an allowed toggle
        // reads the config key with 5 as fallback, and a denied one sets 0.
        ToggleListenerRegistry.get().register(apolloName) { toggle ->
            this.retryMaxCount = if (toggle.allow) {
                toggle.config.getInt(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
            } else {
                NO_RETRY_MAX_COUNT
            }
        }
    }

    /**
     * <pre>
     * 请求重试
     */
    fun retry() {
        this.currentRetryCount++
    }

    /**
     * <pre>
     * 是否需要重试
     */
    fun needRetry(): Boolean {
        // With a limit of 5, this is true after zero to four retry calls and false from the fifth
        // on.
        return this.currentRetryCount < this.retryMaxCount
    }

    /**
     * <pre>
     * 重试结束
     */
    fun retryFinish() {
        this.currentRetryCount = 0
    }

    companion object {

        private const val DEFAULT_RETRY_MAX_COUNT = 5

        private const val NO_RETRY_MAX_COUNT = 0
    }
}
