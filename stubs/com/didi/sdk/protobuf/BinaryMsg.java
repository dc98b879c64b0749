// Stand-in for the maker's protocol (com.didi.sdk.protobuf), written as the Wire 1.x compiler
// would: a message of raw bytes.
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Unlike Wire 1.x output, this stub has no equals or hashCode override, so messages compare by
 * identity.
 */
public final class BinaryMsg extends Message {
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString data;

    public BinaryMsg(ByteString data) {
        this.data = data;
    }

    private BinaryMsg(Builder builder) {
        this(builder.data);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public ByteString data;

        public Builder() {
        }

        public Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
