/*
 * Keeps the kfdriver_push_idle_action toggle settings in process-wide fields and decides from them
 * whether the idle action may run on this device. The init block reads the toggle once and
 * registers a listener that calls refreshConfig again on each change, so later calls see the
 * newest values.
 */
package com.didi.sdk.foundation.push.didi.idle

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.otrddhnurefrhueeevrec

object PushIdleActionApollo {
    private const val WHITE_ALL_DEFAULT = "all"
    /**
     * Default passed along with the back_time_ms key when reading it, 5 seconds.
     */
    private const val DEFAULT_BACK_TIME_MS = 5 * 1000

    private const val TAG = "PushIdleActionApollo"

    private var allowIdleAction = false // 是否执行IdleWorker逻辑

    private var backTimeMs = DEFAULT_BACK_TIME_MS

    private val whiteBrands = HashSet<String>()
    private val whiteModels = HashSet<String>()

    init {
        val toggle = ToggleListenerRegistry.getInstance()
                .getToggle("kfdriver_push_idle_action") {
                    refreshConfig(it)
                }
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowIdleAction = toggle.otrddhnurefrhueepcpgqytw()
        backTimeMs = toggle.otrddhnurefrhueefbvzimk().otrddhnurefrhueedmrzx("back_time_ms", DEFAULT_BACK_TIME_MS)
        whiteBrands.clear()
        val whiteBrandsStr = toggle.otrddhnurefrhueefbvzimk().otrddhnurefrhueedmrzx("white_brands", "")
        // Entries are not trimmed: "a, b" stores "a" and " b", so a space-padded name will not
        // match.
        whiteBrandsStr.split(",").forEach { whiteBrands.add(it) }
        whiteModels.clear()
        val whiteModelsStr = toggle.otrddhnurefrhueefbvzimk().otrddhnurefrhueedmrzx("white_models", "")
        whiteModelsStr.split(",").forEach { whiteModels.add(it) }
        Logger2.getInstance().info(TAG,"push idle action: allow=$allowIdleAction, back_time_ms=$backTimeMs, white_brands=$whiteBrandsStr, white_models=$whiteModelsStr")
    }

    @JvmStatic
    fun allowIdleAction(): Boolean {
        // The flag is checked first, so the whitelists are ignored while it is off.
        if (!allowIdleAction) {
            Logger2.getInstance().info(TAG, "push idle action not allow")
            return false
        }
        // "all" in a list matches any value; e.g. white_brands="all" with white_models="X1" allows
        // only a device whose model value is "X1".
        val isMatchBrand = (whiteBrands.contains(WHITE_ALL_DEFAULT) || whiteBrands.contains(otrddhnurefrhueeevrec.otrddhnurefrhueejhbgcc()))
        val isMatchModel = (whiteModels.contains(WHITE_ALL_DEFAULT) || whiteModels.contains(otrddhnurefrhueeevrec.otrddhnurefrhueeizqsh()))
        Logger2.getInstance().info(TAG, "isMatchBrand=$isMatchBrand isMatchModel=$isMatchModel, current device brand=${otrddhnurefrhueeevrec.otrddhnurefrhueejhbgcc()}, current device model=${otrddhnurefrhueeevrec.otrddhnurefrhueeizqsh()}")
        return isMatchBrand && isMatchModel
    }

    @JvmStatic
    fun getBackTimeMs(): Int {
        return backTimeMs
    }
}
