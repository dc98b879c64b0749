/*
 * An empty class with no members beyond the implicit default constructor.
 */
package com.didi.hawiinav.core.model.car;

public class ZoomIn3DTrafficEntry {
}
