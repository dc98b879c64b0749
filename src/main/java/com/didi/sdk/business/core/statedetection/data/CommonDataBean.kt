package com.didi.sdk.business.core.statedetection.data

/** Where a state detection stands on the screen. */
sealed class CommonDataBean {
    object Loading : CommonDataBean()
    object Success : CommonDataBean()
    object Error : CommonDataBean()
    object Timeout : CommonDataBean()
}
