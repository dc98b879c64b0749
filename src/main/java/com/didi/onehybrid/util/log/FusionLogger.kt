/*
 * Receives each fully formatted log line from FusionLog.
 */
package com.didi.onehybrid.util.log

interface FusionLogger {

    fun fusionLog(message: String)
}
