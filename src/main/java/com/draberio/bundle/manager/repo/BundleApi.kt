/*
 * Declares the Retrofit endpoints that query bundle metadata, one for a single bundle and one for
 * a batch. Both are suspend POSTs with a JSON body, returning a nullable DRNResponse wrapper that
 * callers must check.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The leading slash in each path makes Retrofit resolve it against the host root, ignoring any
 * path in the base URL.
 */
interface BundleApi {

    /**
     * 单包直出编译 下载数据接口
     */
    @POST("/bundle/api/single/query")
    @Headers("Content-Type: application/json")
    suspend fun fetchSingleBundle(@Body singleBundleRequest: SingleBundleRequest):
            DRNResponse<SingleBundle>?

    /**
     * 下载多个 Bundle 信息
     */
    @POST("/bundle/api/batch/query")
    @Headers("Content-Type: application/json")
    suspend fun fetchBundles(@Body bundleRequest: BundleRequest):
            DRNResponse<BatchBundle>?
}
