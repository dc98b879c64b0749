/*
 * A platform fragment that ActivityLauncher attaches to a plain Activity. It maps a random request
 * code to each callback and launches the Intent with its own startActivityForResult. When the
 * result arrives, it removes the entry and invokes the callback. setRetainInstance keeps the same
 * instance across configuration changes, so the map survives them.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * 为Activity服务的透明Fragment，用于实现Activity跳转
 */
public class RouterFragment extends Fragment {
    //存储requestCode与callback的映射
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    //用于生成requestCode
    private Random random = new Random();

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    public RouterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // Because the fragment starts the Activity itself, the result is routed back to this
        // fragment's onActivityResult, where the stored callback is found.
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
            // nextInt(65535) yields 0 to 65534, so every code fits in 16 bits.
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
        // Removing the entry before invoking means a callback fires at most once; a code with no
        // entry gives null and is ignored.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
