/*
 * Static entry point for launch tracking: each method passes its arguments unchanged to the
 * matching LaunchReporter method and adds no checks or logic of its own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchReporter;

import java.util.Map;

public class LaunchTracker {

    /**
     * 记录启动相关信息
     */
    public static void trackLaunch(Map<String, Object> params) {
        LaunchReporter.trackLaunch(params);
    }

    /**
     * 记录耗时
     */
    public static void trackDuration(String url, long duration) {
        LaunchReporter.trackDuration(url, duration);
    }

    /**
     * 记录页面相关信息
     */
    public static void trackPage(Map<String, Object> params) {
        LaunchReporter.trackPage(params);
    }


}
