package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

/**
 * Sign related server requests
 */
public interface SignService {

    /**
     * 发起签约
     *
     * @param callback 签约回调
     */
    void sign(int channelId, int bindType, String channelAppid, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback);


    /**
     * 轮询查询签约状态
     *
     * @param pollingTimes 轮询次数
     * @param callback     查询回调
     */
    void pollSignStatus(int channelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback);

    /**
     * 取消签约
     *
     * @param callback 取消签约回调
     */
    void cancelSign(int channelId, int actionType, RpcService.Callback<SignCancelResult> callback);

    /**
     * 查询签约信息
     *
     * @param callback 查询回调
     */
    void querySignInfo(RpcService.Callback<SignStatus> callback);

}
