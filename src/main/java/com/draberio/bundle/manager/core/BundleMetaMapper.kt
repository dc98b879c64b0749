package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DrnBundleMeta

/** Turns the bundles on this device into the list a batch query sends. */
internal object BundleMetaMapper {
    fun convert(data: List<DrnBundleMeta>): List<Map<String, String>> =
        data.map { mapOf("bundleName" to it.name, "bundleVersion" to it.version) }
}
