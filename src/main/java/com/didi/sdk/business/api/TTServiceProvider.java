package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The app's voice playback: plays voice data as a task and cancels it; a listener hears each task
 * start (with its data) and stop.
 */
public interface TTServiceProvider {
    int play(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    void cancel(int taskId);

    /** How urgent a task is; every task here plays the same way. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    interface Listener {
        void onTtsStart(int taskId, byte[] ttsData, int len);

        void onTtsStop(int taskId);
    }
}
