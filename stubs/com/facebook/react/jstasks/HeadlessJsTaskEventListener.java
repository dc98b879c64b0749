// Stand-in for React Native's HeadlessJsTaskEventListener (host: see ReactInstanceManager).
package com.facebook.react.jstasks;

public interface HeadlessJsTaskEventListener {
    void onHeadlessJsTaskStart(int taskId);

    void onHeadlessJsTaskFinish(int taskId);
}
