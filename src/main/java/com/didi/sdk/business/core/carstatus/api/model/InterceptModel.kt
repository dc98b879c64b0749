package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.api.DialogServiceProvider
import java.io.Serializable

/**
 * An intercept the server asks for: 1-3 a dialog, 4 a page to open, 5 a face verification,
 * 7 the microphone permission.
 */
class InterceptModel(
    var type: Int = 0,
    var dialogInfo: DialogServiceProvider.DialogInfo? = null,
    var otherData: OtherData? = null
) : Serializable {
    class OtherData(var interruptUrl: String? = null, var faceBizCode: Int = 0, var faceSession: String? = null) : Serializable
}
