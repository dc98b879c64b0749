// Stand-in for the maker's base SDK context holder (com.didichuxing.dfbasesdk.utils): keeps the
// application context it is given at start.
package com.didichuxing.dfbasesdk.utils;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
