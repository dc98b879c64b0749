package com.didi.sdk.business.api

/** Has the driver sign an agreement, shown to them first unless they have already agreed. */
interface PrivacyProtocolServiceProvider {
    fun sign(params: ShowParams, callback: PrivacyProtocolShowCallback)

    class ShowParams {
        /** The driver has agreed already (e.g. ticked the box): nothing is shown before signing. */
        var agreed = false
        var contentTitle: String? = null
        var contentText: String? = null
        var confirmText: String? = null
        var cancelText: String? = null
        var footerText: String? = null
        var linkUrl: String? = null
        var protocolName: String? = null
        var protocolUrl: String? = null
    }

    interface PrivacyProtocolShowCallback {
        fun onSignSucceed()

        fun onRefused()

        fun onSignFailed()

        fun onDialogShown()
    }
}
