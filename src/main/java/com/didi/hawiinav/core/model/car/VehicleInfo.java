/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.didi.hawiinav.core.model.car;

public class VehicleInfo {
}
