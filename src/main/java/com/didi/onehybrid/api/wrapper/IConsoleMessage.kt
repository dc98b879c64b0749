package com.didi.onehybrid.api.wrapper

/**
 * A web page's console message as the container hands it on.
 */
interface IConsoleMessage {
    fun getOriginEntity(): Any?

    fun getMessageLevel(): MessageLevel?

    fun getMessage(): String?

    fun getSourceId(): String?

    fun getLineNumber(): Int

    /** The levels of android.webkit.ConsoleMessage, under the same names. */
    enum class MessageLevel {
        TIP, LOG, WARNING, ERROR, DEBUG
    }
}
