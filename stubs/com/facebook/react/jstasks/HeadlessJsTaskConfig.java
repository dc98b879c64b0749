// Stand-in for React Native's HeadlessJsTaskConfig (host: see ReactInstanceManager): the JS task
// to run; its arguments, timeout and foreground flag go to the JS engine, which does not run here.
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

public class HeadlessJsTaskConfig {
    final String taskKey;

    public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
        this.taskKey = taskKey;
    }
}
