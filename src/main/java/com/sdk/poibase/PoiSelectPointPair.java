/*
 * Couples a chosen point with its address type, a pass-through source type and its city, and can
 * validate the point and copy itself.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {

    /**
     * Fixed version for Java serialization; changing it stops previously serialized pairs from
     * being read back.
     */
    private static final long serialVersionUID = -8924097149589702118L;

    public PoiSelectPointPair() {

    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public RpcPoi rpcPoi;

    public int addressType;// 选中的地址是什么类型
    public int sourceType;//透传
    public RpcCity rpcCity;

    public boolean isRpcPoiValid() {
        return rpcPoi != null && rpcPoi.isValid();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyPair();
    }

    /**
     * Object.clone copies field by field, so the copy shares rpcPoi and rpcCity with the original.
     * Null is returned if cloning fails.
     */
    public PoiSelectPointPair copyPair() {
        PoiSelectPointPair selectPair = null;
        try {
            selectPair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return selectPair;
    }

    @Override
    public String toString() {
        // rpcPoi's text is appended straight after the addressType number with no separator, for
        // example addressType=1 followed directly by rpcPoi's output.
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ""+rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
