/*
 * Groups a type code, a shared IndexHolder, a name that starts empty and a route request left null
 * until assigned.
 */
package com.didi.hawiinav.maptask;

import com.didi.navi.outer.json.RouteRequest;

public class RouteEntry {
    public IndexHolder info;
    public String name;
    public RouteRequest request;
    public int type;

    public RouteEntry(int type, IndexHolder info) {
        this.name = "";
        this.type = type;
        this.info = info;
    }
}
