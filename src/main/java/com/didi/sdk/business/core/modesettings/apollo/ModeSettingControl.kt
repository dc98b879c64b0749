/*
 * Mirrors a remote toggle into local storage. Loading this object registers a listener that stores
 * whether the toggle is allowed, while enabled is read from storage before that listener is
 * registered.
 */
package com.didi.sdk.business.core.modesettings.apollo

import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.api.StorageServiceFactory
import com.didichuxing.apollo.sdk.Toggle

object ModeSettingControl {

    private const val MODE_SETTING_CONTROL_KEY = "MODE_SETTING_CONTROL"

    private val storage = StorageServiceFactory.getInstance().getStorage("mode_setting_control")

    // Read once; later toggle updates only change the stored value.
    val enabled = storage.getBoolean(MODE_SETTING_CONTROL_KEY, false)

    init {
        ToggleListenerRegistry.getInstance().register("hhdriver_mode_setting_control") { toggle ->
            onApolloToggleChanged(toggle)
        }
    }

    private fun onApolloToggleChanged(toggle: Toggle?) {
        // A null toggle stores false, the same as one that is not allowed.
        if (toggle != null && toggle.isAllowed()) {
            storage.putBoolean(MODE_SETTING_CONTROL_KEY, true)
        } else {
            storage.putBoolean(MODE_SETTING_CONTROL_KEY, false)
        }
    }
}
