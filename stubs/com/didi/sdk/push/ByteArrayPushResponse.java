// Stand-in for the push channel SDK (see PushClient): one message as the channel brings it.
package com.didi.sdk.push;

public final class ByteArrayPushResponse {
    public final int msgType;
    public final byte[] originData;

    public ByteArrayPushResponse(int msgType, byte[] originData) {
        this.msgType = msgType;
        this.originData = originData;
    }
}
