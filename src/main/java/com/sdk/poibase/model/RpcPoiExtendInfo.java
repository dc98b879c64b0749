package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * What a POI allows beyond its base info.
 */
public class RpcPoiExtendInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean enableEnterConfirmDropOffPage;
}
