/*
 * Declares a final, memberless class whose only constructor is private, blocking instantiation.
 */
package com.didi.yunshan;

public final class YunshanSdk {

    private YunshanSdk() {
        // not instantiable
    }
}
