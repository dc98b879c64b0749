package com.didi.map.sdk.assistant.net.bubble;

/**
 * One text bubble's content.
 */
public class TextContent {
}
