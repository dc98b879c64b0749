/*
 * The AndroidX counterpart of RouterFragment, attached by ActivityLauncher when the host is a
 * FragmentActivity. startForResult stores the callback under a fresh random request code and
 * starts the Activity from this fragment. onActivityResult then looks up that code, drops it, and
 * runs the callback. The instance is retained across configuration changes so pending callbacks
 * are not lost.
 */
package com.kf.universal.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

/**
 * 为Activity服务的透明Fragment，用于实现Activity跳转
 * 提供支持v包的宿主，此种宿主为FragmentActivity
 */
public class SupportRouterFragment extends Fragment {

    public static SupportRouterFragment newInstance() {
        return new SupportRouterFragment();
    }

    //存储requestCode与callback的映射
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    //用于生成requestCode
    private Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining matters because callbacks lives only in this object; a recreated fragment
        // would hold an empty map and drop the result.
        super.onCreate(savedInstanceState);
        //保存Fragment状态
        setRetainInstance(true);
    }

    /**
     * 跳转Activity
     *
     * @param intent
     * @param callback
     */
    public void startForResult(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = nextRequestCode();
        callbacks.put(requestCode, callback);
        // The request is issued from the fragment, not the host Activity, so the result returns
        // here with the same code that was stored.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 生成随机requestCode，最多尝试10次避开已占用的值
     *
     * @return
     */
    private int nextRequestCode() {
        int tries = 0;
        int requestCode;
        do {
            // Codes range from 0 to 65534, which stays within 16 bits.
            requestCode = random.nextInt(65535);
            tries++;
        } while (callbacks.indexOfKey(requestCode) >= 0 && tries < 10);
        return requestCode;
    }

    /**
     * Activity的结果回调，通过callbacks映射，回调结果callback
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Each entry is removed on first delivery, so the map holds only requests still waiting
        // for a result.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
