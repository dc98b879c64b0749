// Stand-in for the dpush channel SDK (com.didi.sdk.dpush), a host: hears every message of the push
// channel (see com.didi.sdk.push.PushClient).
package com.didi.sdk.dpush;

public interface DpushListener {
    void onMessage(int msgType, byte[] data);
}
