/*
 * Carries one broadcast item: a type, voice type, text, path and event id, plus an enabled flag.
 * Only the text and the enabled flag can change after construction.
 */
package com.didi.map.sdk.assistant.business;

/**
 * 播报对象
 */
public class VoiceMessage {
    /**
     * 播报类型
     */
    private int type;

    /**
     * 播报语音类型
     */
    private int voiceType;

    private String text;
    private String path;
    private String eventId;

    /**
     * Defaults to false and no constructor sets it, so only setEnabled makes a message enabled.
     */
    private boolean enabled;

    /**
     * Text-only form: type and voiceType stay 0, and path and eventId stay null.
     */
    public VoiceMessage(String text) {
        this.text = text;
    }

    /**
     * Leaves voiceType at 0; the five-argument constructor sets it.
     */
    public VoiceMessage(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public VoiceMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Lists every field except enabled, for logging.
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
