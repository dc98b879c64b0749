// Stand-in for the Apollo toggle SDK's toggle (see Apollo): whether it is allowed and its params,
// as the store holds them at each call.
package com.didichuxing.apollo.sdk;

public class Toggle implements IToggle, IExperiment {
    private final String name;

    Toggle(String name) {
        this.name = name;
    }

    @Override
    public boolean enable() {
        return Apollo.stored(name).allow;
    }

    @Override
    public boolean isEnabled() {
        return enable();
    }

    @Override
    public IExperiment getConfig() {
        return this;
    }

    @Override
    public IExperiment getParams() {
        return this;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Object value = getValue(key, null);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value != null ? Integer.parseInt(value.toString().trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public Object getValue(String key, Object defaultValue) {
        Object value = Apollo.stored(name).params.get(key);
        return value != null ? value : defaultValue;
    }
}
