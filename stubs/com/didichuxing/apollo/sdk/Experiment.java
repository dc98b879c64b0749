// Stand-in for the Apollo toggle SDK's experiment of a toggle (see Apollo): the toggle's params
// and the group the toggle server placed this user in.
package com.didichuxing.apollo.sdk;

public class Experiment implements IExperiment {
    private final String name;
    private final IExperiment params;

    Experiment(String name, IExperiment params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return params.getInt(key, defaultValue);
    }

    @Override
    public Object getValue(String key, Object defaultValue) {
        return params.getValue(key, defaultValue);
    }

    @Override
    public <T> T otrddhnurefrhueedmrzx(String key, T defaultValue) {
        return params.otrddhnurefrhueedmrzx(key, defaultValue);
    }

    /** The experiment group; empty when the user is in none. */
    public String otrddhnurefrhueepcpgqytw() {
        return Apollo.group(name);
    }
}
