package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.MotionEvent;

/**
 * What the camera preview asks of the screen that holds it: the camera settings it keeps, what the
 * camera supports, and the preview events it is told of.
 */
public interface ApplicationInterface {
    Context getContext();

    void setCameraLocked(boolean lock);

    Pair<Integer, Integer> getPictureSize();

    boolean isZoomSupported();

    boolean isAutoFocusSupported();

    boolean isFlashSupported();

    int getCameraId();

    float getFocusDistance();

    void closeCamera();

    void setUiVisible(boolean isVisible);

    void onCameraReady(boolean isTorchAvailable, boolean isHdr);

    void onCameraClosed();

    void setCameraId(int cameraId);

    void setZoomFactor(int zoomFactor);

    void setFocusDistance(float focusDistance);

    void onPreviewStarted(int previewWidth);

    void onTouchEvent(MotionEvent event);

    void onDestroy();

    void onResultText(String text, boolean isChecked);

    void onStartPreview();

    void onStopPreview();

    void onResetFocus();

    void drawOverlay(Canvas canvas);

    String getFocusMode();

    String getOverlayText(boolean offn);
}
