/*
 * An empty class with no fields or methods, only the default constructor.
 */
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
}
