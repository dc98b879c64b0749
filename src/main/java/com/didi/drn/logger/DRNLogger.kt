package com.didi.drn.logger

/**
 *  description： The basic information printing interface
 */
interface DRNLogger {
    /**
     * Each call passes one message; where it goes is up to implementers.
     */
    fun log(msg: String)
}
