/*
 * Handles an intercept request by one of four actions chosen by the model's numeric type. Types 1
 * to 3 show a dialog, 4 opens the model's interrupt URL as a scheme, 5 starts face verification
 * and 7 asks for recording permission. The activity used comes from the top of the activity stack,
 * or from the holder's current activity if the stack has none. Only face verification reports back
 * later, by passing the result's success flag to the param's callback. The other branches report
 * only through the boolean return, where false means the intercept was not handled.
 */
package com.didi.sdk.business.core.carstatus.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityHolder
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.FaceVerifyApi
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.core.audiorecorder.api.RecorderManager
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils
import kotlin.jvm.JvmStatic

/**
 * 公共的拦截类型处理
 *
 */
object CommonInterceptProcessor {

    /**
     * 处理公共类型的拦截逻辑
     *
     * @param param 拦截参数
     * @return 是否成功处理
     */
    @JvmStatic
    fun handleIntercept(param: InterceptParam?): Boolean {
        // A null param or a param without a model is not handled and returns false.
        if (param == null) {
            return false
        }
        val model = param.model ?: return false

        var activity: Activity? = ActivityStack.getInstance().topActivity
        if (activity == null) {
            activity = ActivityHolder.getInstance().getCurrentActivity()
        }

        when (model.type) {
            1, 2, 3 -> {

                // 弹窗
                if (model.dialogInfo == null || ActivityUtils.isActivityFinishing(activity)) {
                    return false
                }
                // 端上设置触发的样式
                model.dialogInfo?.windowStyle = 1
                DialogManager.getInstance()
                    .showDialog(activity!!, model.dialogInfo, param.dialogListener)
                return true
            }

            4 -> {
                // 打开拦截链接
                val data = model.otherData
                // The branch returns false when StringUtils.isEmpty rejects interruptUrl or the
                // activity is finishing.
                if (StringUtils.isEmpty(data?.interruptUrl) || ActivityUtils.isActivityFinishing(
                        activity
                    )
                ) {
                    return false
                }
                SchemeRouter.getInstance().openScheme(activity!!, data?.interruptUrl ?: "")
                return true
            }

            5 -> {
                // 实人认证拦截
                val faceParams = model.otherData ?: return false
                // A faceBizCode that is zero or negative falls back to 80000. For example, 0 gives
                // bizCode 80000 and 12 is passed through unchanged.
                val biz =
                    if (faceParams.faceBizCode > 0) faceParams.faceBizCode else 80000
                FaceVerifyService.getInstance().verify(
                    FaceVerifyApi.FaceVerifyParams.FaceVerifyParamsBuilder()
                        .bizCode(biz)
                        .session(faceParams.faceSession)
                        .build()
                ) { result ->
                    notifyResult(param, result)
                }
                // This returns true as soon as verification starts, and the outcome reaches the
                // caller later through notifyResult.
                return true
            }

            7 -> {
                // 语音权限拦截
                if (ActivityUtils.isActivityFinishing(activity)) {
                    return false
                }
                // An activity that is not a FragmentActivity is passed as null, and the second
                // argument is null.
                RecorderManager.getInstance()
                    .requestRecordPermission(activity as? FragmentActivity?, null)
                return true
            }
        }
        // Any type not listed above, such as 6, returns false.
        return false
    }

    /**
     * 实人认证结果处理
     *
     * @param param  参数实体
     * @param result 实人认证结果
     */
    private fun notifyResult(param: InterceptParam, result: FaceVerifyApi.FaceVerifyResult) {
        // If the param has no callback, the verification result is dropped.
        param.callback?.onResult(result.success)
    }
}
