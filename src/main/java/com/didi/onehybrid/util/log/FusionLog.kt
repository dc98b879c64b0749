/*
 * Builds each message as "[ Fusion ] tag : message" and passes it to the FusionLogger most
 * recently set. Until one is set, logging does nothing.
 */
package com.didi.onehybrid.util.log

import kotlin.jvm.JvmStatic

object FusionLog {

    private var fusionLogger: FusionLogger? = null

    fun setFusionLogger(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    @JvmStatic
    fun log(tag: String = "", message: String = "") {
        logInternal(tag, message)
    }

    /**
     * With no tag, the output reads "[ Fusion ]  : message".
     */
    @JvmStatic
    fun log(message: String = "") {
        logInternal("", message)
    }

    private fun logInternal(tag: String, message: String) {
        val string = StringBuilder()
        string.append("[ Fusion ] ")
        string.append(tag)
        string.append(" : ")
        string.append(message)
        fusionLogger?.fusionLog(string.toString())
        string.clear()
    }
}
