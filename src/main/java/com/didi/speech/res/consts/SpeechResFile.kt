/*
 * Holds the root directory name shared by all speech resources.
 */
package com.didi.speech.res.consts

object SpeechResFile {

    /**
     * 所有资源的根目录
     */
    const val RES_ROOT_DIR = "speech_res"
}
