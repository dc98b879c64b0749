package com.didi.sdk.business.api

/** The server's clock: the local one moved by the offset the last server time gave. */
class ServerTimeManager private constructor() {
    @Volatile
    private var offsetMillis = 0L

    private val timeProvider = TimeProvider()

    fun getTimeProvider() = timeProvider

    /** A server time (seconds) as just answered. */
    fun sync(serverTimeInSeconds: Long) {
        offsetMillis = serverTimeInSeconds * 1000 - System.currentTimeMillis()
    }

    inner class TimeProvider {
        fun currentTimeInSeconds(): Long = (System.currentTimeMillis() + offsetMillis) / 1000
    }

    companion object {
        private val INSTANCE = ServerTimeManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
