/*
 * Signs agreements through sign. An agreement already agreed to goes straight to the server;
 * otherwise a two-button dialog is shown, and the button pressed chooses between signing and
 * onRefused. Signing runs in a coroutine on the main scope and ends in onSignSucceed or
 * onSignFailed.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.api.PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider.ShowParams
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Signs agreements on the server (the agreement's name as the scene, its url as the document):
 * one the driver has not agreed to yet is shown in a dialog first, and signed only on its confirm
 * button.
 */
class AgreementSigner private constructor() : PrivacyProtocolServiceProvider {
    private val scope = MainScope()

    override fun sign(params: ShowParams, callback: PrivacyProtocolShowCallback) {
        if (params.agreed) return request(params, callback)
        // A null text or footer is left out, so with both present they are joined by a newline,
        // and with neither the content is empty.
        val info = DialogServiceProvider.DialogInfo.Builder().setTitle(params.contentTitle)
            .setContent(listOfNotNull(params.contentText, params.footerText).joinToString("\n"))
            .addButton(button(params.cancelText, CANCEL)).addButton(button(params.confirmText, CONFIRM)).build()
        // Any button type other than CONFIRM counts as a refusal. The context comes from
        // ActivityStack, which is null until its init runs.
        val dialog = DialogManager.getInstance().showDialog(ActivityStack.getInstance().appContext, info) { type, _, _ ->
            if (type == CONFIRM) request(params, callback) else callback.onRefused()
        }
        // When DialogManager returns null, onDialogShown is not called.
        if (dialog != null) callback.onDialogShown()
    }

    private fun button(text: String?, type: Int) = DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
        .setText(text).setType(type).setHighlight(type == CONFIRM).build()

    private fun request(params: ShowParams, callback: PrivacyProtocolShowCallback) {
        scope.launch {
            // A missing name or url is sent as an empty string.
            SignAgreementBiz.requestSignAgreement(params.protocolName.orEmpty(), params.protocolUrl.orEmpty(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                        // Only errno 0 is a success. A null response, any other errno, or
                        // onReceiveError fails.
                        if (response?.errno == 0) callback.onSignSucceed() else callback.onSignFailed()
                    }

                    override fun onReceiveError(id: String?, error: BaseNetResponse?) = callback.onSignFailed()
                })
        }
    }

    companion object {
        private const val CONFIRM = 1
        private const val CANCEL = 2
        private val INSTANCE = AgreementSigner()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
