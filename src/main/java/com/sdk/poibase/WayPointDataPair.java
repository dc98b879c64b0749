/*
 * Serializable holder for one waypoint: its point, city and address type, whether it has been
 * passed, whether it can be edited, and whether it was prefilled.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {

    /**
     * Public static but not final, so any code can reassign these source markers.
     */
    public static String SOURCE_REC = "rec"; // 预填数据

    public static String SOURCE_EMPTY = ""; // 默认数据

    private static final long serialVersionUID = 44383079964702234L;

    public boolean isHasPass = false;

    public int addressType;

    public RpcPoi rpcPoi;

    // 右边是否展示编辑按钮
    public boolean isEnableEdit = true;

    // 标识当前数据是否预填
    public String sourceType = "";

    // 当前途经点对应的城市
    public RpcCity rpcCity;

    public WayPointDataPair() {

    }

    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        // Prints only addressType and rpcPoi, joined with no separator; isHasPass, sourceType,
        // isEnableEdit and rpcCity are left out.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ""+rpcPoi +'}';
    }
}
