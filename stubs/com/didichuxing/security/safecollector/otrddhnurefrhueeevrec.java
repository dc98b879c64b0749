// Stand-in for the maker's device-info collector (com.didichuxing.security.safecollector), under
// the names the code calls: the device's brand and model.
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class otrddhnurefrhueeevrec {
    private otrddhnurefrhueeevrec() {
    }

    public static String otrddhnurefrhueejhbgcc() {
        return Build.BRAND;
    }

    public static String otrddhnurefrhueeizqsh() {
        return Build.MODEL;
    }
}
