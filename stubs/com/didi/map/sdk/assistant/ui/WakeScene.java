// Stand-in for the voice assistant's UI (host, see DidiVoiceView): a wake scene, named.
package com.didi.map.sdk.assistant.ui;

public class WakeScene {
    private final String name;

    public WakeScene(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "WakeScene{" + name + "}";
    }
}
