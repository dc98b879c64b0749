/*
 * Sends a sign-agreement request for a scene and document id, adding the app's shared common
 * parameters. The caller gets the result only through the supplied callback.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {
    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // The request is built and sent on the main dispatcher. The suspend call resumes once this
        // block ends, and the response is handled only by the callback.
        withContext(
            Dispatchers.Main) {
            val request = NetRequest.Builder()
                .path("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .addParams(AppInfoHolder.getInstance().commonParams)
                .build()
            NetManager.getInstance().send(request, callback)
        }
    }

}
