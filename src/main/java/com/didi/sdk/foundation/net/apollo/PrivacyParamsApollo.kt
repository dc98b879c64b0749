/*
 * Holds three integer switches from the "kfdriver_privacy_remove_params" toggle config, and each
 * is exposed as a boolean that is true only when its value is exactly 1. On init the object
 * registers a listener and also applies the toggle that addListener returns. That way the fields
 * hold values before any change callback arrives, and every refresh logs all three.
 */
package com.didi.sdk.foundation.net.apollo

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.IToggle

object PrivacyParamsApollo {


    private const val TAG = "PrivacyParamsApollo"

    /**
     * Defaults of 0 mean off until refreshConfig runs, and a missing config key also reads as 0.
     */
    private var allowOldPrivacyParamRemove: Int = 0
    private var allowOldPrivacyHeaderRemove: Int = 0

    //是否开启新版隐私策略
    private var allowNewPrivacy: Int = 0

    init {
        refreshConfig(
            ToggleListenerRegistry.getInstance().addListener("kfdriver_privacy_remove_params") { toggle -> refreshConfig(toggle) })
    }

    /**
     * A config value of 2 gives false here, because only 1 enables.
     */
    fun allowOldPrivacyParamRemove(): Boolean {
        return this.allowOldPrivacyParamRemove == 1
    }

    fun allowOldPrivacyHeaderRemove(): Boolean {
        return allowOldPrivacyHeaderRemove == 1
    }

    fun allowNewPrivacy(): Boolean {
        return allowNewPrivacy == 1
    }

    /**
     * All three fields are overwritten together, so a config without a key resets that switch to 0
     * instead of keeping the old value.
     */
    private fun refreshConfig(toggle: IToggle) {
        allowOldPrivacyParamRemove = toggle.config.getInt("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove = toggle.config.getInt("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = toggle.config.getInt("allow_new_privacy", 0)
        Logger2.getInstance()
            .i(
                TAG, "privacy params remove apollo: " +
                        "allow_old_privacy_param_remove=$allowOldPrivacyParamRemove, " +
                        "allow_old_privacy_header_remove=$allowOldPrivacyHeaderRemove, " +
                        "allow_new_privacy=$allowNewPrivacy"
            )
    }


}
