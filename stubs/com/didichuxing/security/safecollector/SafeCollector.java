// Stand-in for the maker's device-info collector (com.didichuxing.security.safecollector): whether
// the app is a debuggable build, read from its application info.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class SafeCollector {
    private SafeCollector() {
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
