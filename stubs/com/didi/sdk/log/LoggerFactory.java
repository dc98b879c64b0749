// Stand-in for the maker's logging SDK (see Logger).
package com.didi.sdk.log;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String tag) {
        return Logger.getLogger(tag);
    }
}
