// Stand-in for the map engine's point type (com.didi.map.core.point), a host type that the route
// guide only holds.
package com.didi.map.core.point;

public class GeoPoint {
}
