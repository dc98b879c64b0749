/*
 * Implements SignService by turning each call's arguments into a parameter map and passing it to a
 * SignRpc proxy built in the constructor. Every request starts from PayBaseParamUtil's base
 * parameters and then adds channel, action or other keys. Optional strings are left out when
 * empty, and an action type that is not positive is left out too. The channel id payBindCode
 * additionally adds a sign-scene flag of 1 to sign, cancel and polling requests.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.base.utils.PayHostUtil;
import com.didi.payment.sign.sdk.open.codes.SignResultCodes;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

/**
 * Default {@link SignService} implementation
 */
public class SignServiceImpl implements SignService {

    /**
     * Map keys under which the request methods below write their parameters.
     */
    public static final String pollingTimes = "polling_times";

    public static final String actionType = "action_type";

    public static final String signScene = "sign_scene";

    public static final String signSceneKey = "sign_scene";

    public static final String channelId = "channel_id";

    public static final String signChannelAppid = "sign_channel_appid";

    public static final String callbackParams = "callback_params";

    public static final String returnUrl = "return_url";

    public static final String bindType = "bind_type";

    /**
     * Kept so that baseParams can read the base request parameters on every call.
     */
    private Context context;

    private SignRpc rpc;

    public SignServiceImpl(Context context) {

        this.context = context;

        String baseUrl = PayHostUtil.getPayHost(context);

        // Falls back to a fixed host when PayHostUtil returns null or an empty string, so the
        // proxy always receives a base URL.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://pay.example";
        }

        rpc = new RpcServiceFactory(context)
                .newRpcService(SignRpc.class, baseUrl);

    }

    /**
     * Each request method adds its own keys to the map returned here before sending it.
     */
    private HashMap<String, Object> baseParams() {
        return PayBaseParamUtil.getBaseParams(context);
    }

    @Override
    public void sign(int signChannelId, int bindType, String signChannelAppid, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback) {

        HashMap<String, Object> params = baseParams();

        params.put(SignServiceImpl.bindType, bindType);

        params.put(SignServiceImpl.channelId, signChannelId);

        // The appid and return URL are sent only when they are non-null and non-empty; otherwise
        // their keys are absent from the request.
        if (!TextUtils.isEmpty(signChannelAppid)) {
            params.put(SignServiceImpl.signChannelAppid, signChannelAppid);
        }

        if (!TextUtils.isEmpty(returnUrl)) {
            params.put(SignServiceImpl.returnUrl, returnUrl);
        }

        // For example, signChannelId 194 (payBindCode) adds sign_scene=1, while 133 or 134 send no
        // sign_scene key.
        if (signChannelId == SignResultCodes.payBindCode) {
            params.put(SignServiceImpl.signScene, 1);
        }

        if (!TextUtils.isEmpty(callbackParams)) {
            params.put(SignServiceImpl.callbackParams, callbackParams);
        }

        rpc.withholdSign(params, callback);
    }

    @Override
    public void cancelSign(int channelId, int actionType, RpcService.Callback<SignCancelResult> callback) {

        HashMap<String, Object> params = baseParams();

        params.put(SignServiceImpl.channelId, channelId);

        // An actionType of 0 or below omits action_type, so a call with 0 sends only the base
        // keys, channel_id and possibly sign_scene.
        if (actionType > 0) {
            params.put(SignServiceImpl.actionType, actionType);
        }

        if (channelId == SignResultCodes.payBindCode) {
            params.put(SignServiceImpl.signScene, 1);
        }

        rpc.withholdCancel(params, callback);
    }

    @Override
    public void pollSignStatus(int channelId, int times, int actionType, RpcService.Callback<SignStatus> callback) {

        HashMap<String, Object> params = baseParams();

        params.put(SignServiceImpl.channelId, channelId);
        // The caller's polling count is passed through unchanged; this method sends a single
        // request and does no repetition itself.
        params.put(SignServiceImpl.pollingTimes, times);

        if (actionType > 0) {
            params.put(SignServiceImpl.actionType, actionType);
        }

        if (channelId == SignResultCodes.payBindCode) {
            params.put(SignServiceImpl.signScene, 1);
        }

        rpc.withholdPollingQuery(params, callback);
    }

    @Override
    public void querySignInfo(RpcService.Callback<SignStatus> callback) {

        // Sends only the base parameters, with no channel, action or scene keys.
        HashMap<String, Object> params = baseParams();

        rpc.withholdSignInfo(params, callback);
    }
}
