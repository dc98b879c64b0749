/*
 * Declares the operations a scene host offers: show and hide, visibility tied to a scene, mute,
 * titles, brightness, volume, and a showing query.
 */
package com.didi.map.sdk.assistant;

public interface SceneHost {

    void show();

    void hide();

    void setVisible(boolean visible);

    void setVisibleWithScene(boolean visible, SceneInfo scene);

    void setMuted(boolean muted);

    void setTitle(String title);

    void setTitleAndText(String title, String content);

    void setBrightness(float brightness);

    void setVolume(int volume);

    boolean isShowing();
}
