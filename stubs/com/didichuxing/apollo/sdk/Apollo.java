// Stand-in for the Apollo toggle SDK (com.didichuxing.apollo.sdk), whose toggle server cannot be
// had here: toggles answer what was put in this store; an unset toggle is not allowed and has no
// params.
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Apollo {
    private static final Map<String, Stored> STORE = new ConcurrentHashMap<>();
    private static final Map<String, String> GROUPS = new ConcurrentHashMap<>();

    private Apollo() {
    }

    /** The toggle of that name; it answers from the store at each call. */
    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** The same, with defaultAllow as its state while unset. */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        return new Toggle(name, defaultAllow);
    }

    /** Puts a toggle as the toggle server would hand it out. */
    public static void putToggle(String name, boolean allow, Map<String, ?> params) {
        STORE.put(name, new Stored(allow, new HashMap<>(params)));
    }

    /** Puts the experiment group the toggle server placed this user in for the toggle. */
    public static void putGroup(String name, String group) {
        GROUPS.put(name, group);
    }

    /** The experiment group put for the toggle; empty when unset. */
    static String group(String name) {
        String group = GROUPS.get(name);
        return group != null ? group : "";
    }

    /** What the store holds for the name; null when unset. */
    static Stored stored(String name) {
        return STORE.get(name);
    }

    static final class Stored {
        final boolean allow;
        final Map<String, ?> params;

        Stored(boolean allow, Map<String, ?> params) {
            this.allow = allow;
            this.params = params;
        }
    }
}
