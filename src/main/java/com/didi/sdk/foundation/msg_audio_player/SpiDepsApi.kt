/*
 * Forwards voice playback and cancellation to TTService and exposes the driver API URL from
 * RequestEnvService, through static companion methods that Java can call; both services are
 * fetched lazily and then cached.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

/**
 * 对 TTS 服务与请求环境服务的静态访问封装
 */
class SpiDepsApi {

    companion object {

        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            // Takes the same arguments and makes the same play call as playTtsFromDmc, returning
            // play's Int unchanged.
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches the instance directly rather than through the lazy ttsService field.
            TTService.getInstance().cancel(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.getApiV1DriverUrl()

        /**
         * Resolved on the first play call and cached; Kotlin's default lazy is synchronized, so
         * concurrent first calls initialize it only once.
         */
        private val ttsService: TTService by lazy {
            TTService.getInstance()
        }

        private val reqEnv: RequestEnvService by lazy {
            RequestEnvService.getInstance()
        }
    }
}
