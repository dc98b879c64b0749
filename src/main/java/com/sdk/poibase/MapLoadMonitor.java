/*
 * Times the stages of map loading and passes each duration to one listener. A shared instance
 * keeps one bit per reported stage, so each stage reaches the listener only once until the bits
 * are cleared. The init stage is timed from a base time the caller sets, and it records its own
 * moment. The four later stages are timed from that moment and are skipped while init has not been
 * reported.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import java.util.BitSet;

public class MapLoadMonitor {
    private static MapLoadMonitor sInstance;
    private BitSet reportedStages;
    public static final int STAGE_INIT = 1;
    public static final int STAGE_FIRST_TILE = 2;
    public static final int STAGE_MYLOCATION = 3;
    public static final int STAGE_START_FILL = 4;
    public static final int STAGE_PIN_SHOW = 5;

    public static final String KEY_INIT = "key_map_init";
    public static final String KEY_FIRST_TILE_RENDERING = "key_map_first_tile_rending";
    public static final String KEY_MYLOCATION_SHOW = "key_map_mylocation_show";
    public static final String KEY_START_FILL = "key_map_start_fill";
    public static final String KEY_PIN_SHOW = "key_map_pin_show";

    /**
     * -1 means unset. Only STAGE_INIT reads the base time. stageStartMillis stays -1 until
     * STAGE_INIT is reported, and resetReportedStages does not clear it.
     */
    private long baseTimeMillis = -1;
    private long stageStartMillis = -1;

    private MapLoadStageListener stageListener;

    private MapLoadMonitor() {
        reportedStages = new BitSet(8);
    }

    /**
     * Created lazily on the first call, then the same instance is returned every time.
     */
    public static MapLoadMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new MapLoadMonitor();
        }
        return sInstance;
    }

    /**
     * Clears only the reported bits. stageStartMillis keeps the last init moment, so after a reset
     * the later stages are timed from it until init is reported again.
     */
    public void resetReportedStages() {
        reportedStages.clear();
    }

    public void setBaseTimeMillis(long baseTimeMillis) {
        this.baseTimeMillis = baseTimeMillis;
    }

    public void reportStage(int stage) {
        // With no listener set, nothing is marked, so the stage can still be reported once a
        // listener is set.
        if (!reportedStages.get(stage) && stageListener != null) {
            reportedStages.set(stage);
            long startMillis = -1;
            String key = "";
            switch (stage) {
                case STAGE_INIT:
                    startMillis = baseTimeMillis;
                    stageStartMillis = System.currentTimeMillis();
                    key = KEY_INIT;
                    break;
                case STAGE_FIRST_TILE:
                    // Returning here leaves the stage's bit set, so this stage is not reported
                    // again until resetReportedStages is called.
                    if (stageStartMillis == -1) {
                        return;
                    }
                    startMillis = stageStartMillis;
                    key = KEY_FIRST_TILE_RENDERING;
                    break;
                case STAGE_MYLOCATION:
                    if (stageStartMillis == -1) {
                        return;
                    }
                    startMillis = stageStartMillis;
                    key = KEY_MYLOCATION_SHOW;
                    break;
                case STAGE_START_FILL:
                    if (stageStartMillis == -1) {
                        return;
                    }
                    startMillis = stageStartMillis;
                    key = KEY_START_FILL;
                    break;
                case STAGE_PIN_SHOW:
                    if (stageStartMillis == -1) {
                        return;
                    }
                    startMillis = stageStartMillis;
                    key = KEY_PIN_SHOW;
                    break;
                // An unknown stage keeps an empty key, so no callback fires, but its bit is still
                // set.
                default:
            }
            if (!TextUtils.isEmpty(key)) {
                // Example: base 1000 and STAGE_INIT at 1500 reports 500 and stores 1500;
                // STAGE_FIRST_TILE at 1800 then reports 300.
                stageListener.onStageReported(stage, key, System.currentTimeMillis() - startMillis);
            }
        }
    }

    public void setStageListener(MapLoadStageListener stageListener) {
        this.stageListener = stageListener;
    }


    public interface MapLoadStageListener {
        void onStageReported(int stage, String key, long dt);
    }
}
