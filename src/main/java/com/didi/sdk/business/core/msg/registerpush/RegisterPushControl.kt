/*
 * Gates push registration on a remote toggle. A registered listener writes the toggle's state into
 * local storage. The flag returned to callers is read from that storage only once, when the object
 * is first initialized.
 */
package com.didi.sdk.business.core.msg.registerpush

import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.StorageServiceProvider
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.otrddhnurefrhueermmkduv

/**
 * 注册Push开关管控
 */
object RegisterPushControl {

    private const val REGISTER_PUSH_PARAM_KEY = "REGISTER_PUSH_PARAM"

    /**
     * 请注意一下，这个storage里面，只会缓存一个关于是否开启如何的布尔型。
     */
    private val storage: StorageServiceProvider.Storage =
        StorageServiceFactory.getInstance().getStorage("register_push_switch")

    /**
     * Read once at initialization, so a toggle change written to storage later is not reflected
     * here until the next initialization.
     */
    private val registerPushEnabled: Boolean =
        storage.getBoolean(REGISTER_PUSH_PARAM_KEY, false)

    init {
        ToggleListenerRegistry.getInstance()
            .registerToggleListener("hhdriver_register_push_switch") { applyRegisterPushSwitch(it) }
    }

    /**
     * 注册Push灰度开关
     */
    private fun applyRegisterPushSwitch(toggle: otrddhnurefrhueermmkduv?) {
        // 开启灰度
        if (toggle != null && toggle.otrddhnurefrhueepcpgqytw()) {
            storage.putBoolean(REGISTER_PUSH_PARAM_KEY, true)
        } else {
            // A null toggle also turns the switch off.
            storage.putBoolean(REGISTER_PUSH_PARAM_KEY, false)
        }
    }

    fun getRegisterPushEnabled(): Boolean = registerPushEnabled

}
