/*
 * Persists an on/off flag from a remote toggle: the stored value is read once when the object
 * initializes, and later toggle callbacks only rewrite storage, so getPageOmegaControl returns the
 * value stored before this object was created.
 */
package com.didi.sdk.business.core.setting.pageomega

import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.Toggle

object PageOmegaControl {
    private val pageOmegaStorage = StorageServiceFactory.getStorageService().getStorage("page_omega_control")
    private const val PAGE_OMEGA_CONTROL_KEY = "PAGE_OMEGA_CONTROL"

    private val pageOmegaControl: Boolean = pageOmegaStorage.getBoolean(PAGE_OMEGA_CONTROL_KEY, false)

    init {
        ToggleListenerRegistry.getInstance().addListener(
            "hhdriver_page_omega_control"
        ) { toggle ->
            cachePageOmegaControl(toggle)
        }
    }

    /**
     * Stores true only for a non-null toggle that is on; a null toggle or an off toggle stores
     * false.
     */
    private fun cachePageOmegaControl(toggle: Toggle?) =
        toggle?.takeIf {
            it.isOn
        }?.let {
            pageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL_KEY, true)
        }?: pageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL_KEY, false)

    fun getPageOmegaControl(): Boolean {
        return pageOmegaControl
    }
}
