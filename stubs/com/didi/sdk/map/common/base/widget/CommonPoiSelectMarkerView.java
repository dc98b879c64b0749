// Stand-in for the map SDK's POI-select marker view (host, drawn by the renderer).
package com.didi.sdk.map.common.base.widget;

import android.content.Context;
import android.view.View;

public class CommonPoiSelectMarkerView extends View {
    public CommonPoiSelectMarkerView(Context context) {
        super(context);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
