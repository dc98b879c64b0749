package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PoiLog {
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("[HH:mm:ss.SSS ", Locale.getDefault());

    public interface LogListener {
        void onLogMessage(CharSequence log);
    }

    static {
        LogWriter.setEnabled(PoiConfig.LOG_ENABLED);
       LogWriter.setMapLogEnabled(com.didichuxing.apollo.sdk.otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx("poibase_log_enable_switch")
               .otrddhnurefrhueepcpgqytw());
    }

    private static LogListener logListener = null;

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void setLogFile(File file) {
        LogWriter.setLogFile(file);
    }

    /**
     * 打印调试信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 调试信息
     */
    public static void debug(String tag, String msg) {
        debug(tag, msg, false);
    }

    /**
     * 打印调试信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 调试信息
     */
    public static void debug(String tag, String msg, boolean listenerEnable) {
        // 输出到本地
        LogWriter.debug(tag, msg);
        // 输出到监听器
        if (listenerEnable) logToListener(tag, msg);
    }

    /**
     * 打印调试信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 调试信息
     */
    public static void mapDebug(String tag, String msg) {
        mapDebug(tag + "maplog: ", msg, false);
    }

    /**
     * 打印调试信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 调试信息
     */
    public static void mapDebug(String tag, String msg, boolean listenerEnable) {
        // 输出到本地
        LogWriter.mapDebug(tag, msg);
        // 输出到监听器
        if (listenerEnable) logToListener(tag, msg);
    }

    /**
     * 打印告警信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 告警信息
     */
    public static void warn(String tag, String msg) {
        warn(tag, msg, false);
    }

    /**
     * 打印告警信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 告警信息
     */
    public static void warn(String tag, String msg, boolean listenerEnable) {
        // 输出到本地
        LogWriter.warn(tag, msg);
        // 输出到监听器
        if (listenerEnable) logToListener(tag, msg);
    }

    /**
     * 打印错误信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 错误信息
     */
    public static void error(String tag, String msg) {
        error(tag, msg, false);
    }

    /**
     * 打印错误信息
     *
     * @param tag 类、方法、代码块标识
     * @param msg 错误信息
     */
    public static void error(String tag, String msg, boolean listenerEnable) {
        // 输出到本地
        LogWriter.error(tag, msg);
        // 输出到监听器
        if (listenerEnable) logToListener(tag, msg);
    }

    /**
     * 打印异常
     *
     * @param tag 类、方法、代码块标识
     * @param msg 调试信息
     * @param th  异常
     */
    public static void debug(String tag, String msg, Throwable th) {
        debug(tag, msg, th, false);
    }

    /**
     * 打印异常
     *
     * @param tag 类、方法、代码块标识
     * @param msg 调试信息
     * @param th  异常
     */
    public static void debug(String tag, String msg, Throwable th, boolean listenerEnable) {
        // 输出到本地
        LogWriter.debug(tag, th, msg);
        // 输出到监听器
        if (listenerEnable) postToListener(tag, msg, th);
    }


    /**
     * 日志输出到监听器
     *
     * @param tag 类、方法、代码块标识
     * @param msg 日志
     */
    public static void logToListener(String tag, String msg) {
        postToListener(tag, msg, null);
    }


    /**
     * 日志输出到监听器
     *
     * @param tag 类、方法、代码块标识
     * @param msg 日志
     * @param err 异常
     */
    public static void postToListener(String tag, String msg, Throwable err) {
        if (!PoiConfig.LOG_ENABLED || logListener == null) {
            return;
        }
        final String time = timeFormat.format(new Date());
        final String text = tag + "] " + msg + "\n";
        final String errMsg = (err != null) ? "Throwable=" + Log.getStackTraceString(err) + "\n" : "";

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (logListener != null) {
                    logListener.onLogMessage(time + text + errMsg);
                }
            }
        });
    }

    public static void info(String tag, String msg) {
        info(tag, msg, false);
    }

    public static void info(String tag, String msg, boolean listenerEnable) {
        LogWriter.info(tag, msg);
        if (listenerEnable) {
            logToListener(tag, msg);
        }
    }
}
