// Stand-in for the tracing hook of the maker's React Native fork (com.facebook.drn.api, not served
// here): the runtime asks the app for toggles and hands it events through this type.
package com.facebook.drn.api;

import java.util.Map;

public interface ITrace {
    int getApolloExperimentIntValue(String toggleKey, String paramKey, int defaultExperimentValue);

    String getApolloExperimentStringValue(String toggleKey, String paramKey, String defaultExperimentValue);

    boolean getApolloStatus(String key, boolean defaultStatus);

    String hitGroup(String toggleKey);

    void trace(String eventId, Map<String, Object> attrs);
}
