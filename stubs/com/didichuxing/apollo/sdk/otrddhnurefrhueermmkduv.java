// Stand-in for the Apollo toggle SDK's toggle state (see Apollo); every IToggle is one.
package com.didichuxing.apollo.sdk;

public interface otrddhnurefrhueermmkduv {
    boolean otrddhnurefrhueepcpgqytw();
}
