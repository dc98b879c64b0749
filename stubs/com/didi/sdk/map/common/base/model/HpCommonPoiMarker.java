// Stand-in for the map SDK's POI marker (host, drawn by the renderer): keeps the listener for the
// end of its drop animation; endAnimation() ends the animation as the renderer would.
package com.didi.sdk.map.common.base.model;

import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;

public class HpCommonPoiMarker {
    private CommonPoiSelectMarkerView.OnAnimationEndListener animationEndListener;

    public void setAnimationEndListener(CommonPoiSelectMarkerView.OnAnimationEndListener listener) {
        animationEndListener = listener;
    }

    public void endAnimation() {
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }
}
