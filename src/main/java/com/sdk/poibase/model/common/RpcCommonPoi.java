/*
 * A serializable record of an id, the address text, and a longitude and latitude stored as
 * doubles.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * A common address (home, company).
 */
public class RpcCommonPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public String poi_id;
    public String address;
    public double longitude;
    public double latitude;
}
