package com.didi.sdk.business.api

/**
 * Stand-in for the face-verification service (host: camera and the verification server). No
 * camera is opened: a verification asked for stays pending, and finish() gives its result as the
 * driver's verification would.
 */
class FaceVerifyService private constructor() {
    /** The verification asked for last and not finished yet. */
    @Volatile
    var pending: FaceVerifyApi.FaceVerifyParams? = null
        private set
    private var callback: ((FaceVerifyApi.FaceVerifyResult) -> Unit)? = null

    fun verify(params: FaceVerifyApi.FaceVerifyParams, callback: (FaceVerifyApi.FaceVerifyResult) -> Unit) {
        Logger2.getInstance().i(TAG, "verify biz ${params.bizCode}, session ${params.session}")
        pending = params
        this.callback = callback
    }

    /** Ends the pending verification with its result. */
    fun finish(success: Boolean) {
        val callback = this.callback ?: return
        this.callback = null
        pending = null
        callback(FaceVerifyApi.FaceVerifyResult(success))
    }

    companion object {
        private const val TAG = "FaceVerifyService"
        private val INSTANCE = FaceVerifyService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
