// Stand-in for the Omega tracking SDK (see OmegaSDK): the user states tracking runs under.
package com.didichuxing.omega.sdk.analysis;

public final class OMGUserStateSetting {
    public enum OMGUserState {
        OMGUserStatePartialAuthorized
    }
}
