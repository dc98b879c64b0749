// Stand-in for the map SDK's camera update (see com.didi.common.map.Map): a new centre and, when
// not null, a new zoom.
package com.didi.common.map.model;

public final class CameraUpdate {
    public final LatLng target;
    public final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
