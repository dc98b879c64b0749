// Stand-in for the maker's protocol (com.didi.sdk.foundation.protobuf), written as the Wire 1.x
// compiler would: the push channel's message types.
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(257);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
