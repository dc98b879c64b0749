// Stand-in for the Omega tracking SDK (com.didichuxing.omega.sdk), whose collection server cannot
// be had here: each event it is given is recorded in order and logged.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OmegaSDK {
    private static final String TAG = "OmegaSDK";
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static volatile OMGUserStateSetting.OMGUserState userState;

    private OmegaSDK() {
    }

    public static void setUserState(OMGUserStateSetting.OMGUserState state) {
        userState = state;
    }

    /** The user state set last; null before any. */
    public static OMGUserStateSetting.OMGUserState getUserState() {
        return userState;
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Event event = new Event(eventId, attrs);
        EVENTS.add(event);
        Log.i(TAG, eventId + " " + event.attrs);
    }

    /** An event with a label; the label is logged with it. */
    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        Log.i(TAG, eventId + " label=" + label);
        trackEvent(eventId, attrs);
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static final class Event {
        public final String eventId;
        public final Map<String, Object> attrs;

        Event(String eventId, Map<String, Object> attrs) {
            this.eventId = eventId;
            this.attrs = attrs == null ? new LinkedHashMap<>() : new LinkedHashMap<>(attrs);
        }
    }
}
