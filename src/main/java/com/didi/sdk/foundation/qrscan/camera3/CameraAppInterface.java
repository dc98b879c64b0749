/*
 * Adapts the camera preview's ApplicationInterface to CaptureExtendActivity and a CameraUi overlay
 * that it creates. The preview reads the camera id and focus distance from here and writes the
 * camera id, zoom factor and focus distance back. Those three values go into a Bundle through
 * saveState and are read back by the constructor under the same keys, so they survive activity
 * recreation. Camera open and close events and overlay drawing are passed on to the CameraUi,
 * while many other callbacks do nothing.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

/** Connects the camera preview with CaptureExtendActivity and its overlay UI.
 */
public class CameraAppInterface implements com.didi.sdk.foundation.qrscan.camera3.preview.ApplicationInterface
{
	private static final String TAG = "MyApplicationInterface";
	private final CaptureExtendActivity activity;
	private final com.didi.sdk.foundation.qrscan.camera3.ui.CameraUi ui;

	private int cameraId = 0; // saved and restored with the instance state
	private int zoomFactor = 0; // again, this will be saved and restored
	private float focusDistance = 0.0f;
	/**
	 * Tracks whether the torch is on; onCameraReady clears it when the opened camera has no torch,
	 * and it is not saved with the instance state.
	 */
	private boolean isTorchOn;

	public CameraAppInterface(CaptureExtendActivity activity, Bundle savedInstanceState) {
		this.activity = activity;
		ui = new com.didi.sdk.foundation.qrscan.camera3.ui.CameraUi(activity);

		// read savedInstanceState
		if( savedInstanceState != null ) {
			cameraId = savedInstanceState.getInt("cameraId", 0);
			zoomFactor = savedInstanceState.getInt("zoom_factor", 0);
			focusDistance = savedInstanceState.getFloat("focus_distance", 0.0f);
		}
	}

	/**
	 * Writes the three restorable values under the keys the constructor reads back.
	 */
	public void saveState(Bundle bundle) {
		bundle.putInt("cameraId", cameraId);
		bundle.putInt("zoom_factor", zoomFactor);
		bundle.putFloat("focus_distance", focusDistance);
	}

	public void releaseUi() {
		if (null != ui) {
			ui.release();
		}
	}

	public com.didi.sdk.foundation.qrscan.camera3.ui.CameraUi getUi() {
		return ui;
	}

	@Override
	public Context getContext() {
		return activity;
	}

	@Override
	public void setCameraLocked(boolean lock) {
	}

	@Override
	public Pair<Integer, Integer> getPictureSize() {
		return null;
	}

	/**
	 * Zoom and flash are always reported as unsupported and autofocus as supported, whatever the
	 * device offers.
	 */
	@Override
	public boolean isZoomSupported() {
		return false;
	}


	@Override
	public boolean isAutoFocusSupported() {
		return true;
	}

	@Override
	public boolean isFlashSupported() {
		return false;
	}

	@Override
	public int getCameraId() {
		return cameraId;
	}

	@Override
	public float getFocusDistance() {
		return focusDistance;
	}

	@Override
	public void closeCamera() {
		// Only the overlay is told, the same as in onCameraClosed; the camera itself is not
		// touched here.
		ui.onCameraClosed();
	}

	@Override
	public void setUiVisible(boolean isVisible) {
		ui.setVisible(isVisible);
	}

	@Override
	public void onCameraReady(boolean isTorchAvailable, boolean isHdr) {
		// When the newly ready camera has no torch but the flag says it is on, the activity
		// switches the torch off and the flag is cleared, and only then does the overlay learn
		// whether a torch exists.
		if( !isTorchAvailable && isTorchOn ) {
			activity.setTorch(false);
			isTorchOn = false;
		}
		ui.onCameraReady(isTorchAvailable);
	}

	@Override
	public void onCameraClosed() {
		ui.onCameraClosed();
	}

	@Override
	public void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}

	@Override
	public void setZoomFactor(int zoomFactor) {
		this.zoomFactor = zoomFactor;
	}

	@Override
	public void setFocusDistance(float focusDistance) {
		this.focusDistance = focusDistance;
	}

	@Override
	public void onPreviewStarted(int previewWidth) {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onResultText(String text, boolean isChecked) {
	}

	@Override
	public void onStartPreview() {
	}

	@Override
	public void onStopPreview() {
	}

	@Override
	public void onResetFocus() {
	}

	@Override
	public void drawOverlay(Canvas canvas) {
		ui.draw(canvas);
	}

	@Override
	public String getFocusMode() {
		// Focus mode is always reported as the string "0", whatever focus distance is stored.
		return "0";
	}

	@Override
	public String getOverlayText(boolean offn) {
		return "";
	}
}
