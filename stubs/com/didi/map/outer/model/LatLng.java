// Stand-in for the navigation map SDK's coordinate (com.didi.map.outer.model), a host type: the
// map SDK's coordinate (see com.didi.common.map.model.LatLng) with a copy constructor.
package com.didi.map.outer.model;

public class LatLng extends com.didi.common.map.model.LatLng {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public LatLng(LatLng from) {
        super(from.latitude, from.longitude);
    }
}
