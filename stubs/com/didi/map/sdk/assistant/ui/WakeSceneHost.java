// Stand-in for the voice assistant's UI (host, see DidiVoiceView): what shows a wake scene.
package com.didi.map.sdk.assistant.ui;

public interface WakeSceneHost {
    /** Milliseconds the scene stays shown. */
    long getRemainTime();
}
