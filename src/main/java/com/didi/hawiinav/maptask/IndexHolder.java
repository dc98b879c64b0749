/*
 * Mutable int holder whose index starts at -1 until a caller assigns it.
 */
package com.didi.hawiinav.maptask;

public class IndexHolder {
    public int index;

    public IndexHolder() {
        this.index = -1;
    }
}
