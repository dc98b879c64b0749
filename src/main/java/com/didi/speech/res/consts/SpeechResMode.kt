/*
 * Defines three distinct integer mode codes, 0 through 2, as constants.
 */
package com.didi.speech.res.consts

object SpeechResMode {

    const val MODE_DEFAULT = 0

    const val MODE_LAUNCH = 1

    const val MODE_LAZY = 2
}
