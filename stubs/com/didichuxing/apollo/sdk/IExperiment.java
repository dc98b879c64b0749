// Stand-in for the Apollo toggle SDK's params of a toggle (see Apollo).
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    int getInt(String key, int defaultValue);

    Object getValue(String key, Object defaultValue);

    /** The param, or the default when it is unset or not of the default's type. */
    <T> T otrddhnurefrhueedmrzx(String key, T defaultValue);

    default <T> T getParam(String key, T defaultValue) {
        return otrddhnurefrhueedmrzx(key, defaultValue);
    }

    default String getStringParam(String key, String defaultValue) {
        return otrddhnurefrhueedmrzx(key, defaultValue);
    }
}
