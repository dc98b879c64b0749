/*
 * Gives the recorder SDK its service configuration from the app side. It supplies the application
 * context, a debug flag read from the collector, the current top activity, and one set of biz
 * managers built from the record config.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didichuxing.security.safecollector.SafeCollector

internal class AudioRecordConfigImpl constructor(
        recordConfig: AudioRecorderInitHelper.BizAudioRecordConfig,
        private val application: Application
) : AudioRecordServiceConfig {

    /**
     * Built once at construction and returned by every getBizManagers call, so all callers share
     * this instance.
     */
    private val bizManagers: AudioRecorderInitHelper.BizAudioRecordBizManagers =
            AudioRecorderInitHelper.BizAudioRecordBizManagers(recordConfig)

    override fun getAppContext(): Context = application

    override fun isDebuggable(): Boolean {
        return SafeCollector.isDebuggable(application)
    }

    /**
     * Null when the activity stack reports no top activity.
     */
    override fun getTopActivity(): FragmentActivity? {
        return ActivityStack.getInstance().topActivity
    }

    override fun getBizManagers(): AudioRecordServiceConfig.AudioRecordBizManagers {
        return bizManagers
    }
}
