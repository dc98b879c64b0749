package com.didi.sdk.business.api

/**
 * A face verification: what is asked (the business code and the server's session) and its result.
 */
interface FaceVerifyApi {
    class FaceVerifyParams(val bizCode: Int, val session: String?) {
        class FaceVerifyParamsBuilder {
            private var bizCode = 0
            private var session: String? = null

            fun bizCode(bizCode: Int) = apply { this.bizCode = bizCode }

            fun session(session: String?) = apply { this.session = session }

            fun build() = FaceVerifyParams(bizCode, session)
        }
    }

    class FaceVerifyResult(val success: Boolean)
}
