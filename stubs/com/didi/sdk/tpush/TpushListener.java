// Stand-in for the tpush channel SDK (com.didi.sdk.tpush), a host: hears every message of the push
// channel (see com.didi.sdk.push.PushClient).
package com.didi.sdk.tpush;

public interface TpushListener {
    void onMessage(int msgType, byte[] data);
}
