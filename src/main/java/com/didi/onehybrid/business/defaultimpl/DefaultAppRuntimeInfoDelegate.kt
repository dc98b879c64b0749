/*
 * Supplies one shared AppRuntimeInfoDelegate instance that overrides nothing of the interface.
 */
package com.didi.onehybrid.business.defaultimpl

import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate

class DefaultAppRuntimeInfoDelegate private constructor() : AppRuntimeInfoDelegate {

    companion object {

        @JvmStatic
        val INSTANCE = DefaultAppRuntimeInfoDelegate()
    }

}
