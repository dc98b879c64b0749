// Stand-in for the maker's protocol (com.didi.sdk.foundation.protobuf), written as the Wire 1.x
// compiler would: the payload types an app push message carries.
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeDriverMsgPayReq(1),
    kPushMessageTypeDriverNewOrderComingReq(2),
    kPushMessageTypeDriverOrderCancelledReq(3),
    kPushMessageTypeOspreyOrderStriveFailReq(4),
    kPushMessageTypeOspreyOrderStriveSuccReq(5),
    kPushMessageTypeOspreyOrderStrivedReq(6);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
