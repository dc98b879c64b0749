package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo

/** What a dispatch message carries. */
class DispatchDmcData {
    /** The message data: content is the JSON of an ExceptionInfo. */
    class Data(val content: String?)

    class ExceptionInfo(val dialogInfo: DialogInfo?)

    /** The envelope shown for a dispatch. */
    class PopInfo(val content: String?)
}
