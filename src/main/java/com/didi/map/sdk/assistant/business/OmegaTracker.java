/*
 * Builds analytics events fluently. create(eventId) returns a builder, put adds parameters, and
 * track sends the event id and the collected map to the tracking SDK. One builder can call track
 * more than once with the same map.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    private OmegaTracker() {
    }

    public static OmegaTracker.Builder create(String eventId) {
        return new Builder(eventId);
    }

    public static class Builder {
        private final String eventId;
        private final Map<String, Object> params;
        private Builder(String id) {
            eventId = id;
            params = new HashMap<>();
        }

        /**
         * A repeated key overwrites its earlier value, following HashMap.put; it returns this for
         * chaining.
         */
        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void track() {
            OmegaSDK.trackEvent(eventId, params);
        }
    }
}
