/*
 * Hands camera preview frames to a Handler as Messages whose what code comes from setHandler and
 * whose obj is the raw frame bytes.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 相机视频帧回调
 */
public final class PreviewFrameCallback implements Camera.PreviewCallback
{
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final String TAG = "otrddhnurefrhueepcpgqytw";

    private Handler handler;
    private int what;
    private long lastFrameTime;
    private int sequence;

    /**
     * 设置Handler
     * @param handler Handler
     * @param what 消息类型标识
     */
    public void setHandler(Handler handler, int what)
    {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera)
    {
        // The handler is cleared before it is used, so each setHandler call delivers at most one
        // frame; later frames are only logged until setHandler is called again.
        Handler handler = this.handler;
        this.handler = null;
        if (handler != null)
        {
            Message message = handler.obtainMessage(what, bytes);
            message.sendToTarget();
        }
        else
        {
            Log.w(TAG, "Got preview callback, but no handler for it");
        }

    }
}
