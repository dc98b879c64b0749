/*
 * Sends POI log lines to the Android system log and, once a file is set, also appends each one to
 * that file as "tag: message". Ordinary lines and map lines have separate switches, and both stay
 * off until a setter turns them on. Every line passes through one synchronized write, so the file
 * appends made here don't interleave across threads.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Where the POI log goes: the system log, and a file once one is set. The map lines have their own
 * switch.
 */
class LogWriter {
    private static volatile boolean enabled;
    private static volatile boolean mapLogEnabled;
    private static volatile File logFile;

    static void setEnabled(boolean on) {
        enabled = on;
    }

    static void setMapLogEnabled(boolean on) {
        mapLogEnabled = on;
    }

    static void setLogFile(File file) {
        logFile = file;
    }

    static void debug(String tag, String msg) {
        write(enabled, Log.DEBUG, tag, msg);
    }

    static void debug(String tag, Throwable th, String msg) {
        write(enabled, Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(th));
    }

    static void mapDebug(String tag, String msg) {
        write(mapLogEnabled, Log.DEBUG, tag, msg);
    }

    static void warn(String tag, String msg) {
        write(enabled, Log.WARN, tag, msg);
    }

    static void error(String tag, String msg) {
        write(enabled, Log.ERROR, tag, msg);
    }

    static void info(String tag, String msg) {
        write(enabled, Log.INFO, tag, msg);
    }

    private static synchronized void write(boolean on, int priority, String tag, String msg) {
        if (!on) {
            return;
        }
        Log.println(priority, tag, msg);
        // Read once into a local so that a concurrent setLogFile can't change the file between the
        // null check and the write.
        File file = logFile;
        if (file == null) {
            return;
        }
        // The file is opened in append mode and closed after each line. An IOException is logged
        // as a warning and not rethrown.
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(tag + ": " + msg + '\n');
        } catch (IOException e) {
            Log.w("LogWriter", "log file " + file, e);
        }
    }
}
