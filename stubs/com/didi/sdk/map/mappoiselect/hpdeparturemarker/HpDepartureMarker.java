// Stand-in for the map SDK's departure marker (host, drawn by the renderer): keeps the listeners
// for its shown state; show() shows it as the renderer would.
package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

import java.util.ArrayList;
import java.util.List;

public class HpDepartureMarker {
    private final List<DepartureMarkerView.OnMarkerShownListener> shownListeners = new ArrayList<>();

    public void addMarkerShownListener(DepartureMarkerView.OnMarkerShownListener listener) {
        shownListeners.add(listener);
    }

    public void show() {
        for (DepartureMarkerView.OnMarkerShownListener listener : new ArrayList<>(shownListeners)) {
            listener.onMarkerShown();
        }
    }
}
