/*
 * Single-method callback interface whose onFinish hook takes no arguments and returns nothing.
 */
package com.didi.sdk.foundation.msg_audio_player;

public interface LoadCallback {
    void onFinish();
}
