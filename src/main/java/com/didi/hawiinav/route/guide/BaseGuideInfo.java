/*
 * Holds the fields shared by guide entries (road name, sequence, text and kind) behind plain
 * getters and setters, and takes part in the stream serialization contract, though read and write
 * here consume and emit nothing.
 */
package com.didi.hawiinav.route.guide;

import com.didi.hawiinav.common.stream.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class BaseGuideInfo implements StreamSerializable {

    /**
     * Unlike sequence and kind, roadName is public and can be set directly as well as through the
     * setter; it and text start as "" rather than null.
     */
    public String roadName = "";
    protected int sequence;
    protected String text = "";
    protected int kind;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String rn) {
        roadName = rn;
    }

    public String getText() {
        return text;
    }

    public void setText(String t) {
        text = t;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int seq) {
        sequence = seq;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int k) {
        kind = k;
    }

    /**
     * Reads nothing from dis, so the stream position is left unchanged.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {

    }

    @Override
    public void write(DataOutputStream dos) throws Exception {

    }
}
