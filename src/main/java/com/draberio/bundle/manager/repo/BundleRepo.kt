package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.BundleMetaMapper
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

/**
 * Builds bundle requests from the shared common parameters and sends them through the bundle
 * service, returning its response, which may be null.
 */
internal class BundleRepo {

    /**
     * Copies the common parameters and the converted metadata list into one batch request, so a
     * single call covers every bundle in the list.
     */
    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? {
        val commonParams = DRNBundleManager.commonParams
        return requestFetch {
            appKey = commonParams.appKey
            appVersion = commonParams.appVersion
            channel = commonParams.channel
            deviceId = commonParams.deviceId
            language = commonParams.language
            platform = "android"
            sdkVersion = commonParams.sdkVersion
            // BundleMetaMapper turns the caller's metadata into the request's bundle entries.
            bundles = BundleMetaMapper.convert(data)
        }
    }

    /**
     * Starts from a fresh BundleRequest, runs the caller's builder block on it, then sends it;
     * fields the block leaves unset keep BundleRequest's defaults.
     */
    private suspend fun requestFetch(bundleRequest: BundleRequest.() -> Unit): DRNResponse<BatchBundle>? {
        val request = BundleRequest().apply(bundleRequest)
        return RetrofitClient.bundleService.fetchBundles(request)
    }

    /**
     * Same build-then-send steps as requestFetch, for a single-bundle request.
     */
    private suspend fun requestSingle(singleBundleRequest: SingleBundleRequest.() -> Unit): DRNResponse<SingleBundle>? {
        val request = SingleBundleRequest().apply(singleBundleRequest)
        return RetrofitClient.bundleService.fetchSingleBundle(request)
    }

    suspend fun requestSingleBundle(
        bundleName: String, bundleVersion: String
    ): DRNResponse<SingleBundle>? {
        val commonParams = DRNBundleManager.commonParams
        return requestSingle {
            // The this qualifier targets the request's properties, because the same-named
            // parameters shadow them inside the block.
            this.bundleName = bundleName
            this.bundleVersion = bundleVersion
            appKey = commonParams.appKey
            appVersion = commonParams.appVersion
            channel = commonParams.channel
            deviceId = commonParams.deviceId
            language = commonParams.language
            platform = "android"
            sdkVersion = commonParams.sdkVersion
        }
    }

}
