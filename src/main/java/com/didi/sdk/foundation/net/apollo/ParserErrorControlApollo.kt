/*
 * Exposes a parser-error control flag kept in the "parser_error_control" storage. The flag is read
 * from storage once, when the object initializes. A listener on the
 * "hhdriver_parser_error_control" toggle then writes the toggle's enabled state back to storage.
 */
package com.didi.sdk.foundation.net.apollo

import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.IToggle

object ParserErrorControlApollo {

    private const val PARSER_ERROR_CONTROL = "PARSER_ERROR_CONTROL"

    private val mParserErrorStorage =
        StorageServiceFactory.getInstance().getStorage("parser_error_control")

    // read once before the toggle listener is registered
    private val mParserErrorControl = mParserErrorStorage.getBoolean(PARSER_ERROR_CONTROL, false)

    init {
        ToggleListenerRegistry.getInstance()
            .addListener("hhdriver_parser_error_control") { toggle -> refreshConfig(toggle) }
    }

    /**
     * A null toggle counts as disabled, so storage receives false.
     */
    private fun refreshConfig(toggle: IToggle?) {
        if (toggle != null && toggle.enable()) {
            mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL, true)
        } else {
            mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL, false)
        }
    }

    /**
     * Returns the value read at initialization, so later writes by refreshConfig do not change
     * what this returns.
     */
    fun getParserErrorControlControl(): Boolean {
        return mParserErrorControl
    }
}
