// Stand-in for the maker's protocol (com.didi.sdk.foundation.protobuf), written as the Wire 1.x
// compiler would: a new order to grab (a speed order) or an order assigned to the driver.
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Unlike the classes the Wire 1.x compiler writes, this stub overrides neither equals nor
 * hashCode, so two messages with the same fields are equal only when they are the same object. It
 * also declares no DEFAULT_ constants for its fields.
 */
public final class DriverNewOrderComingReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer order_type;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer t_wait;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String t_wait_desc;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String confirm_play_txt;

    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean zhipai;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String from_name;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String to_name;

    public DriverNewOrderComingReq(String oid, Integer order_type, Integer t_wait, String t_wait_desc, String confirm_play_txt, Boolean zhipai, String from_name, String to_name) {
        this.oid = oid;
        this.order_type = order_type;
        this.t_wait = t_wait;
        this.t_wait_desc = t_wait_desc;
        this.confirm_play_txt = confirm_play_txt;
        this.zhipai = zhipai;
        this.from_name = from_name;
        this.to_name = to_name;
    }

    private DriverNewOrderComingReq(Builder builder) {
        this(builder.oid, builder.order_type, builder.t_wait, builder.t_wait_desc, builder.confirm_play_txt, builder.zhipai, builder.from_name, builder.to_name);
        setBuilder(builder);
    }

    /**
     * Unlike a Wire 1.x generated builder, this one has no constructor that copies the fields of
     * an existing message.
     */
    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;
        public Integer order_type;
        public Integer t_wait;
        public String t_wait_desc;
        public String confirm_play_txt;
        public Boolean zhipai;
        public String from_name;
        public String to_name;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder t_wait(Integer t_wait) {
            this.t_wait = t_wait;
            return this;
        }

        public Builder t_wait_desc(String t_wait_desc) {
            this.t_wait_desc = t_wait_desc;
            return this;
        }

        public Builder confirm_play_txt(String confirm_play_txt) {
            this.confirm_play_txt = confirm_play_txt;
            return this;
        }

        public Builder zhipai(Boolean zhipai) {
            this.zhipai = zhipai;
            return this;
        }

        public Builder from_name(String from_name) {
            this.from_name = from_name;
            return this;
        }

        public Builder to_name(String to_name) {
            this.to_name = to_name;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
