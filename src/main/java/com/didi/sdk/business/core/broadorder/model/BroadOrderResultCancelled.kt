package com.didi.sdk.business.core.broadorder.model

/**
 * The passenger cancelled the order the driver was offered (a push).
 */
class BroadOrderResultCancelled(val oid: String, val tts: String?, val msg: String?) {
    companion object {
        /** The cancellation as a failed grab of the order. */
        @JvmStatic
        fun convertStriveResult(cancelled: BroadOrderResultCancelled) =
            BroadOrderStriveResult(cancelled.oid).apply {
                tts = cancelled.tts
                errmsg = cancelled.msg
            }
    }
}
