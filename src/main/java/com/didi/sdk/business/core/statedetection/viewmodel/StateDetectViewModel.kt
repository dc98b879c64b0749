/*
 * The view model drives a state-detection screen in two steps. startDetect sends a detect request
 * and arms a 20-second timeout; the detection result itself arrives later as a JSON push through
 * handlePush, which fills stateDetectData and cancels the timeout. Three LiveData streams carry
 * results: a coarse status (Loading, Success, Error, Timeout), the parsed detection data, and a
 * combined result of two parallel requests. requestCyborgOrderAndHotMapRecommend moves the coarse
 * status to Loading only after detection data exists. All writes use value, which LiveData accepts
 * only on the main thread.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.PushPayload
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNetApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TimerHelper
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch

class StateDetectViewModel : ViewModel() {

    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    private val _stateDetectData = MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    private val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    companion object {
        private const val TAG = "StateDetectViewModel"

        private const val TIME_OUT = 20000L
    }

    /**
     * One shared instance is posted and passed to every remove call. If it fires, Timeout
     * overwrites whatever coarse status was posted before, including Error.
     */
    private val mTimeoutRunnable: Runnable = Runnable {
        Logger2.getInstance().debug(TAG,"mTimeoutRunnable")
        _stateDetectCommonData.value = CommonDataBean.Timeout
    }

    fun startDetect() {
        Logger2.getInstance().debug(TAG,"startDetect")
        // The timer is removed only after a push is parsed (or when the view model is cleared), so
        // an error response or a push that fails to parse still ends in Timeout after 20 s.
        TimerHelper.postDelayed(mTimeoutRunnable,TIME_OUT)
        // On errno 0 nothing is posted: the callback only reports failure, and the outcome is left
        // to handlePush or the timeout.
        StateDetectNetApi().detect(object : NetRequestCallback<BaseNetResponse>{
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // A missing response and a nonzero errno are both reported as Error.
                if (response == null || response.errno != 0) {
                    _stateDetectCommonData.value = CommonDataBean.Error
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                _stateDetectCommonData.value = CommonDataBean.Error
            }

        })

    }

    override fun onCleared() {
        // A cleared view model leaves no timeout behind on the global timer.
        TimerHelper.remove(mTimeoutRunnable)
    }

    fun successStatus() {
        _stateDetectCommonData.value = CommonDataBean.Success
    }

    fun startLoading() {
        _stateDetectCommonData.value = CommonDataBean.Loading
    }

    fun handlePush(msg: String) {
        try {
            Logger2.getInstance().debug(TAG,"handlePush msg: $msg")
            // Parsing has two layers. The strongInfoJson and weakInfoJson fields are themselves
            // JSON strings, each decoded again into a list through a TypeToken so Gson keeps the
            // element type. Malformed JSON or a null where Kotlin expects a value lands in the
            // catch, leaving stateDetectData and the timer untouched.
            val payload = Gson().fromJson<PushPayload>(msg, PushPayload::class.java)
            val strongInfoJson: String = payload.strongInfoJson
            val strongInfoType = object :
                com.google.gson.reflect.TypeToken<List<StateDetectBean.StrongInfo>?>() {}.type
            val strongInfos: List<StateDetectBean.StrongInfo> =
                Gson().fromJson(strongInfoJson, strongInfoType)
            val weakInfoJson: String = payload.weakInfoJson
            val weakInfoType = object :
                com.google.gson.reflect.TypeToken<List<StateDetectBean.WeakInfo>?>() {}.type
            val weakInfos: List<StateDetectBean.WeakInfo> =
                Gson().fromJson(weakInfoJson, weakInfoType)
            // Copying a default StateDetectBean keeps defaults for any field not listed here.
            _stateDetectData.value = StateDetectBean().copy(
                driverState = payload.driverState,
                orderState = payload.orderState,
                carState = payload.carState,
                strongInfoList = strongInfos,
                detectState = payload.detectState,
                platformShow = payload.platform,
                weakInfoList = weakInfos,
                timestamp = payload.timestamp
            )
            Logger2.getInstance().debug(TAG,"handlePush _stateDetectData.value:${_stateDetectData.value}")
            // The value was just set to a non-null bean, so this block runs after every successful
            // parse.
            _stateDetectData.value?.let {
                TimerHelper.remove(mTimeoutRunnable)
                Logger2.getInstance().debug(TAG,"handlePush removeTimeoutRunnable")
            }

        } catch (e: Exception) {
            // Nothing is posted and the exception never reaches the caller.
            Logger2.getInstance().debug(TAG,"parse error")
            e.printStackTrace()
        }
    }

    /**
     * With needRequest false, only the Loading step below runs, and only if a push has already
     * been parsed.
     */
    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        Logger2.getInstance().debug(TAG,"requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest){
            viewModelScope.launch {
                // A supervisor scope: a failed request fails only its own await, not the whole launch.
                supervisorScope {
                    // Both requests start before either is awaited, so they run concurrently. A
                    // failure becomes null for that field alone: if the hot map request throws,
                    // cyborgData is still set and hotMapRecommend is null.
                    val cyBorgOrderDeferred = async { StateDetectNetApi().getCyborgOrder() }
                    val hotMapRecommendDeferred = async { StateDetectNetApi().getHotMapRecommend() }

                    val cyBorgOrder = try {
                        cyBorgOrderDeferred.await()
                    } catch (e: Exception) {
                        Logger2.getInstance().error(TAG,"cyBorgOrder:$e")
                        null
                    }

                    val hotMapRecommend = try {
                        hotMapRecommendDeferred.await()
                    } catch (e: Exception) {
                        Logger2.getInstance().error(TAG,"hotMapRecommend:$e")
                        null
                    }
                    _stateDetectStatus.value = StatusResult().copy(
                        cyborgData = cyBorgOrder?.data,
                        hotMapRecommend = hotMapRecommend?.data
                    )
                    Logger2.getInstance().debug(TAG,"handlePush _stateDetectCommonData.value:${_stateDetectStatus.value}")
                    // Before any push, the coarse status is left unchanged, even though
                    // stateDetectStatus has already been posted.
                    if (_stateDetectData.value != null){
                        _stateDetectCommonData.value = CommonDataBean.Loading
                    }
                }
            }
        }else{
            if (_stateDetectData.value != null){
                _stateDetectCommonData.value = CommonDataBean.Loading
            }
        }
    }

    /**
     * The result reaches the caller only through callback. None of this view model's LiveData
     * changes here.
     */
    fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        viewModelScope.launch {
            StateDetectNetApi().updateDriverFeature(updateFeature, callback)
        }
    }
}
