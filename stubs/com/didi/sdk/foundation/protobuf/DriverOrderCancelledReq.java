// Stand-in for the maker's protocol (com.didi.sdk.foundation.protobuf), written as the Wire 1.x
// compiler would: the passenger cancelled an order the driver was offered.
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Unlike Wire 1.x generated classes, this stub overrides neither equals nor hashCode, so messages
 * with equal fields compare equal only when they are one object.
 */
public final class DriverOrderCancelledReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String tts;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String msg;

    public DriverOrderCancelledReq(String oid, String tts, String msg) {
        this.oid = oid;
        this.tts = tts;
        this.msg = msg;
    }

    private DriverOrderCancelledReq(Builder builder) {
        this(builder.oid, builder.tts, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        public String oid;
        public String tts;
        public String msg;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder tts(String tts) {
            this.tts = tts;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
