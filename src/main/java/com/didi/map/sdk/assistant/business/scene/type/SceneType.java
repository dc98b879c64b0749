package com.didi.map.sdk.assistant.business.scene.type;

/**
 * The kind of a wake scene.
 */
public class SceneType {
}
