/*
 * Fetches audio bytes for a message: loadAudio ignores empty URLs, then on a background thread
 * builds an uncached GET, prefixes non-http URLs with the driver API base, and hands the request
 * with the caller's callback to the shared network manager.
 */
package com.didi.sdk.foundation.msg_audio_player;

import android.text.TextUtils;

import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.sdk.tools.utils.ThreadUtils;

public class AudioLoader {
    public void loadAudio(final NetCallback<byte[]> callback, final String url) {
        // Returns silently, so the callback is never invoked for an empty or null URL.
        if (TextUtils.isEmpty(url)) return;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Relative paths are resolved against the driver API base URL.
                NetRequest request = new NetRequest.Builder()
                        .setType(NetRequestType.SIMPLE_GET_DATA)
                        .setUrl(isHttpUrl(url) ? url : SpiDepsApi.getApiV1DriverUrl() + url)
                        .setCache(false)
                        .setTag(url)
                        .build();
                NetManager.getInstance().sendRequest(request, callback);
            }
        });
    }

    public static final boolean isHttpUrl(String url) {
        if (StringUtils.isEmpty(url)) return false;
        return url.startsWith("http:") || url.startsWith("https:");
    }
}
