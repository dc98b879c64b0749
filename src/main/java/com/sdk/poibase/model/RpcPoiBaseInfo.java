package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.List;

/**
 * Where a POI is and what it is called.
 */
public class RpcPoiBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String poi_id;
    public String displayname;
    public String address;
    public String srctag;
    public double lat;
    public double lng;
    public List<Tag> poi_tag;

    @Override
    public String toString() {
        return "{poi_id=" + poi_id + ", displayname=" + displayname + ", lat=" + lat + ", lng=" + lng + "}";
    }

    /** A label of the POI. */
    public static class Tag implements Serializable {
        private static final long serialVersionUID = 1L;

        public String name;
    }
}
