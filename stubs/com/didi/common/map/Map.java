// Stand-in for the map SDK's map (com.didi.common.map), whose renderer is a host that cannot be had
// here: keeps the camera (target and zoom) and records each camera move it is given; an animated
// move lands at once and then calls its callback.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

import java.util.ArrayList;
import java.util.List;

public class Map {
    private final List<Move> moves = new ArrayList<>();
    private CameraPosition position = new CameraPosition(null, 0f);
    private int stops;

    public void stopAnimation() {
        stops++;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update, -1);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        apply(update, durationMs);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    /** The moves made so far, oldest first. */
    public List<Move> getMoves() {
        return new ArrayList<>(moves);
    }

    /** How often a running animation was stopped. */
    public int getStops() {
        return stops;
    }

    private void apply(CameraUpdate update, int durationMs) {
        moves.add(new Move(update, durationMs));
        position = new CameraPosition(update.target != null ? update.target : position.target,
                update.zoom != null ? update.zoom : position.zoom);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** One camera move: the update and its animation time, -1 for an instant move. */
    public static final class Move {
        public final CameraUpdate update;
        public final int durationMs;

        Move(CameraUpdate update, int durationMs) {
            this.update = update;
            this.durationMs = durationMs;
        }
    }
}
