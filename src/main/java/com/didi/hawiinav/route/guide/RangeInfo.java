/*
 * Holds a from/to pair, and both start at zero.
 */
package com.didi.hawiinav.route.guide;

public class RangeInfo {
    public int from = 0;
    public int to = 0;
}
