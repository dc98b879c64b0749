/*
 * Adapts a platform ConsoleMessage, which may be null, to IConsoleMessage by forwarding each
 * getter, returning null or -1 when no message is wrapped.
 */
package com.didi.onehybrid.android.webwrapper

import android.webkit.ConsoleMessage
import com.didi.onehybrid.api.wrapper.IConsoleMessage

class ConsoleMessageImpl(private val origin: ConsoleMessage?) : IConsoleMessage {
    override fun getOriginEntity(): Any? {
        return origin
    }

    fun getOrigin() = origin


    override fun getMessageLevel(): IConsoleMessage.MessageLevel? {
        val level = origin?.messageLevel()?.name
        // Picks the MessageLevel constant with the same name as the platform level; valueOf throws
        // if no constant has that name.
        return if (level.isNullOrEmpty().not()) IConsoleMessage.MessageLevel.valueOf(level!!) else null
    }

    override fun getMessage(): String? {
        return origin?.message()
    }

    override fun getSourceId(): String? {
        return origin?.sourceId()
    }

    override fun getLineNumber(): Int {
        return origin?.lineNumber() ?: -1
    }
}
