package com.didi.sdk.foundation.qrscan.camera3.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

/**
 * The overlay over the QR capture preview: the scan frame, drawn while the UI is visible and the
 * camera is open, and whether the torch can be offered.
 */
public class CameraUi {
    private final Paint framePaint = new Paint();
    private boolean visible = true;
    private boolean cameraOpen;
    private boolean torchAvailable;

    public CameraUi(CaptureExtendActivity activity) {
        framePaint.setColor(Color.GREEN);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4 * activity.getResources().getDisplayMetrics().density);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void onCameraReady(boolean isTorchAvailable) {
        cameraOpen = true;
        torchAvailable = isTorchAvailable;
    }

    public void onCameraClosed() {
        cameraOpen = false;
        torchAvailable = false;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isTorchAvailable() {
        return torchAvailable;
    }

    /** The scan frame: a centred square, two thirds of the shorter side. */
    public void draw(Canvas canvas) {
        if (!visible || !cameraOpen) {
            return;
        }
        int side = Math.min(canvas.getWidth(), canvas.getHeight()) * 2 / 3;
        int left = (canvas.getWidth() - side) / 2;
        int top = (canvas.getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }

    public void release() {
        onCameraClosed();
        visible = false;
    }
}
