package com.didichuxing.pkg.download.log

/**
 * Where the offline-package engine writes what it does.
 */
interface Logger {
    fun info(message: String)

    fun error(message: String, error: Throwable?)
}
