package com.sdk.poibase;

import android.app.Activity;

/**
 * 所有onActivityResult接口回调都通过这个类
 */
public interface ActivityResultListener {
    /**
     * 所有onActivityResult接口回调都通过这个方法
     */
    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
