/*
 * Exposes a DRN enable flag loaded once from storage at first use, and keeps that storage in step
 * with a remote toggle. init() writes the toggle's current state and registers a listener that
 * writes each later change.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.api.StorageServiceFactory
import com.didichuxing.apollo.sdk.IToggle

object DriverDRNApollo {
    private const val SP_KEY = "key_storage_drn_enable"
    private val spDrnEnable = StorageServiceFactory.getProvider()
        .getStorage("storage_drn_enable")
    /**
     * Never reassigned, so it keeps the value stored before this object first loaded for the whole
     * process.
     */
    private var enableDrn = spDrnEnable.getBoolean(SP_KEY, false)

    @JvmStatic
    fun init() {
        refreshConfig(ToggleListenerRegistry.getInstance().getToggle(
            "hhdriver_drn_enable"
        ) { refreshConfig(it) })
    }

    // 只写入存储，内存中的 enableDrn 不变
    private fun refreshConfig(toggle: IToggle) {
        spDrnEnable.putBoolean(SP_KEY, toggle.allow())
    }

    @JvmStatic
    fun enable(): Boolean {
        return enableDrn
    }

    /**
     * 获取页面灰度配置状态
     */
    @JvmStatic
    fun getDrnPageConfig(page: String?): String = ToggleListenerRegistry.getInstance()
        .get("hhdriver_drn_page_config").getExperiment()
        .getStringParam(page, "");
}
