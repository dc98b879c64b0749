package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugCallback {
    /**
     * 请求推荐sug数据
     * @param params 请求参数
     * @param callBack 数据回传
     */
    void requestRecSug(String params, ResultCallback<RpcRecSug> callBack);
}
