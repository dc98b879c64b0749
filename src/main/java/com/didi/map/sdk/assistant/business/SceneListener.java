/*
 * Single-method callback with no arguments, signalling that a scene event occurred.
 */
package com.didi.map.sdk.assistant.business;

public interface SceneListener {
    void onSceneEvent();
}
