/*
 * Contract for route planners: build a request string from a flag, a type and driver route
 * parameters, return the planned route as bytes (or throw NavigationPlanException), and report a
 * plan type.
 */
package com.didi.hawiinav.maptask;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface RoutePlanner {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_PRIMARY = 1;

    String buildRouteRequest(boolean flag, int type, DriverRouteParamReq driverRouteParamReq) throws Error;

    byte[] getRouteBytes() throws NavigationPlanException;

    int getPlanType();
}
