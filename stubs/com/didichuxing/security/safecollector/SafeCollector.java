// Stand-in for the maker's device-info collector (com.didichuxing.security.safecollector): whether
// the app is a debuggable build, read from its application info; the device's model and time zone.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.TimeZone;

public final class SafeCollector {
    private SafeCollector() {
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
