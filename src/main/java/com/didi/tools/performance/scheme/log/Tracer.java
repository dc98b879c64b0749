/*
 * One shared instance that writes each message at info level under the caller's tag.
 */
package com.didi.tools.performance.scheme.log;

import android.util.Log;

/**
 * The performance tools' log.
 */
public class Tracer {
    private static final Tracer INSTANCE = new Tracer();

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
