package com.draberio.bundle.manager.core

import android.content.Context
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.utils.UrlUtils
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.init.BundleLogger
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 预置包处理器
 */
internal class AssetBundleProcessor {

    suspend fun handle() = withContext(Dispatchers.IO + UrlUtils.downloadContext) {
        val assetZips = getAssetFileNames(DRNBundleManager.context)

        val allAssets = getAssetBundleModels(assetZips)

        val localList = BundleMetaRegistry.metaList
        val unloadZips: MutableList<AssetBundleModel> = ArrayList()
        // An empty metaList means nothing has been recorded yet, so every asset is queued without
        // a per-bundle existence check.
        if (localList.isNotEmpty()) {
            for (asset in allAssets) {
                val exists = BundleMetaRegistry.isBundleExists(asset.name, asset.version)
                if (!exists) {
                    unloadZips.add(asset)
                }
            }
        } else {
            unloadZips.addAll(allAssets)
        }

        if (unloadZips.isEmpty()) {
            BundleLogger.log("预置包已经全部解压过了")

            // Returning here skips the registry refresh, since nothing new was unpacked.
            return@withContext
        }

        val unzipSuccess = unzipAssetToFilesDir(DRNBundleManager.context, unloadZips)
        BundleLogger.log("AssetBundle包， unzipSuccess = $unzipSuccess")

        // Runs even when some unpacks failed, so the registry reflects whatever did land on disk.
        BundleMetaRegistry.refresh()
    }

    /**
     * 获取 assets 中所有的zip包
     */
    private fun getAssetFileNames(context: Context): List<String> {
        val assetManager = context.assets
        val assetsDRNBundles = ArrayList<String>()
        try {
            // If listing throws, the list stays empty and handle then reports that everything is
            // already unpacked.
            val fileNames = assetManager.list("DRNBundles/")
            if (fileNames != null) {
                assetsDRNBundles.addAll(fileNames.asList())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return assetsDRNBundles
    }

    /**
     * 封装 AssetBundleModel
     */
    private fun getAssetBundleModels(assetsFileNames: List<String>): List<AssetBundleModel> {
        val assetBundleList: MutableList<AssetBundleModel> = ArrayList()
        for (fileName in assetsFileNames) {
            val pattern = Pattern.compile("(.*)@(.*).zip")
            val matcher = pattern.matcher(fileName)

            if (matcher.find()) {
                val name = matcher.group(1)
                val version = matcher.group(2)
                // A file such as "home@.zip" yields an empty version and is skipped.
                if (name.isNullOrEmpty() || version.isNullOrEmpty()) {
                    continue
                }
                val assetBundleModel = AssetBundleModel().apply {
                    setName(name)
                    setVersion(version)
                    setFileName(fileName)
                }
                assetBundleList.add(assetBundleModel)
            }
        }

        return assetBundleList
    }

    /**
     * 通过下载管理器解压 assets 包到本地，并等待全部完成
     */
    private suspend fun unzipAssetToFilesDir(
        context: Context,
        unloadZips: MutableList<AssetBundleModel>
    ): Boolean {
        val deferredList: MutableList<Deferred<BundleDownloadResult>> = ArrayList()
        for (asset in unloadZips) {
            // A fresh model with the same name, version and file name is handed to the manager,
            // not the instance from the scan.
            val assetBundle = AssetBundleModel().apply {
                setName(asset.name)
                setVersion(asset.version)
                setFileName(asset.fileName)
            }
            val deferred: Deferred<BundleDownloadResult> =
                BundleDownloadManager.handleAssetBundle(context, assetBundle)
            deferredList.add(deferred)
        }
        // Suspends until every deferred completes; unpacks run concurrently because all were
        // started before this wait.
        val results: List<BundleDownloadResult> = deferredList.awaitAll()
        val isAllDownloadSuccess = results.all { it.state == BundleDownloadState.Success.code }
        BundleLogger.log("asset bundle unzip, isAllDownloadSuccess = $isAllDownloadSuccess")

        return isAllDownloadSuccess
    }
}
