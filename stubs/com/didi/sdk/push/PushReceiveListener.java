// Stand-in for the push channel SDK (see PushClient): receives the messages the channel brings;
// one that is also a PushKey receives only the messages of its key.
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}
