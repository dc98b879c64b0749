// Stand-in for the navigation map SDK's object helper (com.didi.hawaii.utils): null-safe equality.
package com.didi.hawaii.utils;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
