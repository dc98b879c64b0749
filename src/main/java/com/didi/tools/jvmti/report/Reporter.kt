/*
 * Abstracts event sending: one method reports an info map under a key.
 */
package com.didi.tools.jvmti.report

interface Reporter {

    fun report(key: String, info: Map<String, Any>)
}
