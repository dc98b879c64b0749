/*
 * Wraps a DialogFragment so the recorder SDK can close it through its own dialog interface.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.fragment.app.DialogFragment

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class DialogDismissAdapter constructor(
        private val dialog: DialogFragment
) : AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog {

    override fun dismiss() {
        // The state-loss variant avoids the exception a plain dismiss raises after the host has
        // saved its state.
        dialog.dismissAllowingStateLoss()
    }
}
