// Stand-in for the voice assistant's UI (host, see DidiVoiceView): a voice view.
package com.didi.map.sdk.assistant.ui;

public interface VoiceView {
}
