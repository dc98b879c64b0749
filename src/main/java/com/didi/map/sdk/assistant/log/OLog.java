/*
 * A single instance made when the class loads; log writes at info level under the caller's tag.
 */
package com.didi.map.sdk.assistant.log;

import android.util.Log;

/**
 * The assistant's log.
 */
public class OLog {
    private static final OLog INSTANCE = new OLog();

    public static OLog getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
