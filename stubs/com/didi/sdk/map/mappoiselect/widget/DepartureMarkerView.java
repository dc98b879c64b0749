// Stand-in for the map SDK's departure marker view (host, drawn by the renderer).
package com.didi.sdk.map.mappoiselect.widget;

import android.content.Context;
import android.view.View;

public class DepartureMarkerView extends View {
    public DepartureMarkerView(Context context) {
        super(context);
    }

    public interface OnMarkerShownListener {
        void onMarkerShown();
    }
}
