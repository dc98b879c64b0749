// Stand-in for the Apollo toggle SDK's toggle state and params (see Apollo); every IToggle is one.
package com.didichuxing.apollo.sdk;

public interface otrddhnurefrhueermmkduv {
    boolean otrddhnurefrhueepcpgqytw();

    Experiment otrddhnurefrhueefbvzimk();
}
