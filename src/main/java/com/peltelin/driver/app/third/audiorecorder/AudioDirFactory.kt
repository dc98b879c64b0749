/*
 * Returns the audio folder under the app's internal files directory, creating it and any missing
 * parents first; invoke simply delegates here.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.app.DriverApp

import java.io.File

internal object AudioDirFactory : () -> File {

    override fun invoke(): File {
        return getAudioDir()
    }

    fun getAudioDir(): File {
        return File(DriverApp.getInstance().filesDir, "hh_audio_dir").apply {
            mkdirs()
        }
    }
}
