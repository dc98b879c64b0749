/*
 * Base presenter for a wake scene. enterScene records the scene and its id and binds a voice view,
 * whose events are forwarded to the subclass's onVoiceEvent. The view is held weakly, and
 * getVoiceView reports none once it is collected or released. The scene host supplies the
 * remaining keep-alive time. reset clears the scene and marks it hidden, so getWakeScene then
 * reports nothing. Subclasses implement event and action-result handling and may override the
 * title and priority.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.business.scene.type.SceneType;
import com.didi.map.sdk.assistant.log.OLog;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.DidiVoiceView;
import com.didi.map.sdk.assistant.ui.VoiceView;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.map.sdk.assistant.ui.WakeSceneHost;

import java.lang.ref.WeakReference;

public abstract class BaseWakeScenePresenter {

    private static final String TAG = "WakeScenePresenter";
    /**
     * Weak, so the presenter does not keep the view alive; it is read only through getVoiceView.
     */
    private WeakReference<DidiVoiceView> voiceViewRef;
    /**
     * 场景对应的类型
      */
    protected WakeScene wakeScene;
    /**
     * Starts false. Only reset sets it, and enterScene leaves it unchanged; while true,
     * getWakeScene returns null.
     */
    protected boolean hidden;
    /**
     * 各场景对应的WakeSceneHost
     */
    protected WakeSceneHost sceneHost;
    private String sceneId;

    /**
     * 进入场景，记录场景并绑定语音视图
     *
     * @param wakeScene 场景对应的类型
     */
    public void enterScene(Context context, String sceneId, WakeScene wakeScene, SceneType
                        sceneType, DidiVoiceView voiceView) {
        log("enterScene " + wakeScene);
        this.wakeScene = wakeScene;
        this.sceneId = sceneId;
        // A null view is logged and skipped, so any earlier binding stays in place.
        bindVoiceView(voiceView);
    }

    /**
     * 获取绑定的语音视图，已失效时返回null
     */
    protected DidiVoiceView getVoiceView() {
        if (voiceViewRef != null) {
            DidiVoiceView voiceView = voiceViewRef.get();
            if (voiceView != null) {
                // A released view counts as absent, so callers get null and not a stale view.
                return voiceView.isReleased() ? null : voiceView;
            }
        }
        return null;
    }

    void setSceneHost(WakeSceneHost host) {
        this.sceneHost = host;
    }

    /**
     * 返回场景剩余的保活时间；无场景或宿主时返回-1
     */
    protected long getWakeSceneRetainTime() {
        // Both a scene and a host are needed; otherwise -1 signals no scene. A host value is
        // passed through unchanged.
        if (wakeScene != null && sceneHost != null) {
            long remain = sceneHost.getRemainTime();
            log("getWakeSceneRetainTime hostRemainTime=" + remain);
            return remain;
        }
        return -1;
    }

    protected WakeScene getCurrentWakeScene() {
        return wakeScene;
    }

    protected String getSceneId() {
        return sceneId;
    }

    /**
     * 统一各领域的DidiVoiceView的回调
     */
    void bindVoiceView(DidiVoiceView voiceView) {
        if (voiceView == null) {
            log("bindDidiVoiceViewPresenter failed for presenter is null");
            return;
        }
        this.voiceViewRef = new WeakReference<>(voiceView);
        // Only onViewEvent is forwarded to the subclass; show, hide and dismiss callbacks do
        // nothing here.
        voiceView.setOnVoiceViewListener(new DidiVoiceView.OnVoiceViewListener() {
            @Override
            public void onViewShow(VoiceView voiceView) {
            }

            @Override
            public void onViewEvent(VoiceView voiceView, int type) {
                onVoiceEvent(voiceView, type);
            }

            @Override
            public void onViewHide(VoiceView voiceView) {

            }

            @Override
            public void onViewDismiss(VoiceView voiceView) {

            }

        });
    }
    protected void log(String msg) {
        OLog.getInstance().log(TAG, msg);
    }

    /**
     * 为true 则说明当前场景被隐藏无需上屏；
     * 为NULL表示没有场景可上屏
     */
    public WakeScene getWakeScene() {
        return hidden ? null : wakeScene;
    }

    /**
     * 重置状态
     */
    public void reset() {
        // After this, getWakeScene returns null even if enterScene recorded a scene before,
        // because hidden stays true.
        wakeScene = null;
        hidden = true;
    }

    /**
     * 语音视图回调的事件
     * @param voiceView 触发事件的视图
     * @param type 事件类型
     */
    protected abstract void onVoiceEvent(VoiceView voiceView, int type);

    public String getSceneTitle() {
        return null;
    }

    /**
     * 收到后台actulUrl指令时被调用，每个场景的处理不同
     */
    public abstract void onActionResult(ActionResult result);

    /**
     * The default is 0; subclasses may override it to return another value.
     */
    public int getPriority() {
        // 默认优先级
        return 0;
    }
}
