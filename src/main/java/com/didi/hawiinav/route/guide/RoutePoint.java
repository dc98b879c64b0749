package com.didi.hawiinav.route.guide;

/**
 * A point on a route guide: an exit, a link or a waypoint.
 */
public class RoutePoint extends GuidePoint {
}
