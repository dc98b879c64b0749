// Stand-in for the Apollo toggle SDK's toggle lookup under its obfuscated names (see Apollo): the
// same store.
package com.didichuxing.apollo.sdk;

public final class otrddhnurefrhueedmrzx_2 {
    private otrddhnurefrhueedmrzx_2() {
    }

    public static IToggle otrddhnurefrhueedmrzx(String name) {
        return Apollo.getToggle(name);
    }

    public static IToggle otrddhnurefrhueedmrzx(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
