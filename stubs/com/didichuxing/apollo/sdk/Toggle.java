// Stand-in for the Apollo toggle SDK's toggle (see Apollo): whether it is allowed and its params,
// as the store holds them at each call.
package com.didichuxing.apollo.sdk;

public class Toggle implements IToggle, IExperiment {
    private final String name;
    private final boolean defaultAllow;

    Toggle(String name, boolean defaultAllow) {
        this.name = name;
        this.defaultAllow = defaultAllow;
    }

    @Override
    public boolean enable() {
        Apollo.Stored stored = Apollo.stored(name);
        return stored != null ? stored.allow : defaultAllow;
    }

    @Override
    public boolean getValue() {
        return enable();
    }

    @Override
    public boolean otrddhnurefrhueepcpgqytw() {
        return enable();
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
    public Experiment otrddhnurefrhueefbvzimk() {
        return new Experiment(name, this);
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
        Apollo.Stored stored = Apollo.stored(name);
        Object value = stored != null ? stored.params.get(key) : null;
        return value != null ? value : defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T otrddhnurefrhueedmrzx(String key, T defaultValue) {
        Object value = getValue(key, defaultValue);
        if (defaultValue instanceof Integer && value instanceof Number) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        return defaultValue == null || defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }
}
