package com.didi.sdk.foundation.qrscan;

import android.app.Activity;

/**
 * The QR capture screen. The camera device behind it is the host: the torch is the state this
 * screen sets on it.
 */
public class CaptureExtendActivity extends Activity {
    private boolean torchOn;

    public void setTorch(boolean on) {
        torchOn = on;
    }

    public boolean isTorchOn() {
        return torchOn;
    }
}
