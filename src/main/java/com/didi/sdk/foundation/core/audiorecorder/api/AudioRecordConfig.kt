package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/**
 * The recorder's config: where its files go.
 */
interface AudioRecordConfig {
    fun getAudioDir(): File
}
