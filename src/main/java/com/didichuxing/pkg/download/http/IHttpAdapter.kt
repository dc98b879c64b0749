package com.didichuxing.pkg.download.http

import java.io.File
import java.io.IOException

/**
 * The app's HTTP client as the offline-package engine uses it, from its own thread.
 */
interface IHttpAdapter {
    /** GETs the url with the params in its query and returns the answer's body. */
    @Throws(IOException::class)
    fun get(url: String, params: Map<String, String>): String

    /** Writes what the url answers into the file. */
    @Throws(IOException::class)
    fun download(url: String, file: File)
}
