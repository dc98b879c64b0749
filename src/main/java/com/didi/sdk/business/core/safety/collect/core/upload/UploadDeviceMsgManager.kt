/*
 * Posts a ReportMsg asynchronously: Gson turns it into JSON, which is Base64-encoded and sent as
 * the single "param" value of a JSON body through the shared Retrofit service. The outcome is only
 * logged under "SafetyCollect" with the caller's tag. upload returns at once, and nothing is
 * retried.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadDeviceMsgManager {

    /**
     * Created once, on first use of the object, and shared by every upload call.
     */
    private val mApiService = RetrofitWrapperNode.getInstance().create(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val json = Gson().toJson(reportMsg)

        // JSON 转 Base64 (NO_WRAP) 后放入 param 字段
      val params =  Base64.encodeToString(json.toByteArray(),Base64.NO_WRAP).run {
           mapOf("param" to this)
        }


       val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        mApiService.uploadDeviceReportMsg(body).enqueue(object : Callback<ApiResult<Void>> {
               override fun onResponse(
                   call: Call<ApiResult<Void>>,
                   response: Response<ApiResult<Void>>
               ) {

                   // If the body is missing, errno is null rather than 0, so the call is logged as
                   // a failure with null fields.
                   if (response.body()?.errno==0) {
                       Logger2.getInstance().log("SafetyCollect", "$tag, upload success")

                   }else{
                       Logger2.getInstance().log("SafetyCollect", "$tag, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}")

                   }
               }

               override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                     Logger2.getInstance().log("SafetyCollect", "$tag, upload fail, ${t.message}")
               }

        })


    }

}
