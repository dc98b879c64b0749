package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.callback.IDiFaceVerifyResultCallback

/**
 * An intercept to handle: the server's model, who hears the face verification's result and who
 * hears the dialog's buttons.
 */
class InterceptParam private constructor(
    val model: InterceptModel?,
    val callback: IDiFaceVerifyResultCallback?,
    val dialogListener: DialogServiceProvider.DialogListener?
) {
    class Builder {
        private var callback: IDiFaceVerifyResultCallback? = null
        private var dialogListener: DialogServiceProvider.DialogListener? = null

        fun setCallback(callback: IDiFaceVerifyResultCallback?) = apply { this.callback = callback }

        fun setDialogListener(listener: DialogServiceProvider.DialogListener?) = apply { dialogListener = listener }

        fun build(model: InterceptModel?) = InterceptParam(model, callback, dialogListener)
    }
}
