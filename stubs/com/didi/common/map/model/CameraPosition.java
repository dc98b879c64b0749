// Stand-in for the map SDK's camera position (see com.didi.common.map.Map): centre and zoom.
package com.didi.common.map.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
