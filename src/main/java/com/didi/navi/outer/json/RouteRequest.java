/*
 * An empty class that declares no members of its own.
 */
package com.didi.navi.outer.json;

public class RouteRequest {
}
