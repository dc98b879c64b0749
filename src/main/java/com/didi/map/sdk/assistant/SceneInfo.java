package com.didi.map.sdk.assistant;

/**
 * Describes the scene a host shows.
 */
public class SceneInfo {
}
