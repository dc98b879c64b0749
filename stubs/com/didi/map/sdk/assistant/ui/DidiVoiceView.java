// Stand-in for the voice assistant's UI (host): the voice view keeps its listener and its released
// state; fireViewEvent(type) brings a view event as the user's touch or voice would.
package com.didi.map.sdk.assistant.ui;

import android.content.Context;
import android.view.View;

public class DidiVoiceView extends View implements VoiceView {
    private OnVoiceViewListener listener;
    private boolean released;

    public DidiVoiceView(Context context) {
        super(context);
    }

    public void setOnVoiceViewListener(OnVoiceViewListener listener) {
        this.listener = listener;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    public void fireViewEvent(int type) {
        if (listener != null) {
            listener.onViewEvent(this, type);
        }
    }

    public interface OnVoiceViewListener {
        void onViewShow(VoiceView voiceView);

        void onViewEvent(VoiceView voiceView, int type);

        void onViewHide(VoiceView voiceView);

        void onViewDismiss(VoiceView voiceView);
    }
}
