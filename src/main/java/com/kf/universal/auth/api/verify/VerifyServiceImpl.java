/*
 * Turns VerifyService calls into parameter maps and sends them through VerifyApi proxies, passing
 * each caller's callback straight through. The constructor reads the host from HostConfig once and
 * builds both proxies from it. Channel list, bind and both identity checks go to the pay proxy,
 * while getUnionId goes to the common proxy. The shared public parameters from CommonUtils are
 * sent flat for the channel list but nested under "publicParam" for bind and both verifies.
 * getUnionId sends no public parameters.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.HostConfig;
import com.didichuxing.foundation.rpc.otrddhnurefrhueeajdkhrc;
import com.didichuxing.foundation.rpc.otrddhnurefrhueeevrec;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.CommonUtils;

import java.util.HashMap;

public class VerifyServiceImpl implements VerifyService {

    /**
     * Bind and both identity verifications nest the whole public-parameter map under this key,
     * whereas the channel list call merges those parameters in at the top level.
     */
    public static final String PUBLIC_PARAM_KEY = "publicParam";
    public static final String PARAMS_KEY = "params";

    //渠道相关参数
    public static final String APP_SOURCE_PARAM = "appSource";
    public static final String CODE_PARAM = "code";
    public static final String SOURCE_PARAM = "source";
    public static final String CALLER_PARAM = "caller";
    public static final String APP_ID_PARAM = "app_id";

    public static final String TOKEN_PARAM = "token";
    public static final String UNIFIED_PRODUCT_ID_PARAM = "unifiedProductId";
    public static final String OP_TYPE_PARAM = "op_type";
    public static final String CHANNEL_ID_PARAM = "channel_id";
    public static final String BUSINESS_CHANNEL_LIST_PARAM =  "businessChannelList";
    public static final String PRICE_PARAM = "price";
    public static final String OPEN_KEY_PARAM = "open_key";
    public static final String NEED_VIP_BIG_CARD_PARAM = "needVipBigCard";
    public static final String VIP_CARD_ID_PARAM = "vipCardId";

    /**
     * These are the op_type values verifyIdentity recognises, and each selects the key that
     * carries openKey: 1 maps to "open_id", 2 to "auth_code" and 3 to "open_key".
     */
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final int OP_TYPE_OPEN_KEY = 3;

    public static final String OPEN_ID_PARAM = "open_id";
    public static final String AUTH_CODE_PARAM = "auth_code";

    /**
     * This proxy is rooted at host + "web_wallet/passenger/pay" and serves every call except
     * getUnionId. commonApi below is rooted at the bare host and serves only getUnionId.
     */
    private VerifyApi payApi;
    private VerifyApi commonApi;
    private Context context;

    public VerifyServiceImpl(Context ctx) {
        context = ctx;
        String host = HostConfig.getInstance().getHost();
        payApi = new otrddhnurefrhueeajdkhrc(ctx)
                .otrddhnurefrhueedmrzx(VerifyApi.class, host + "web_wallet/passenger/pay");
        commonApi = new otrddhnurefrhueeajdkhrc(ctx)
                .otrddhnurefrhueedmrzx(VerifyApi.class, host);
    }

    private HashMap<String, Object> getPublicParam() {
        return CommonUtils.getCommonParams(context);
    }

    @Override
    public void getChannelList(otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<VerifyBean> callback) {
        getChannelList(null, null, 0, false,0, callback);
    }

    @Override
    public void getChannelList(String appSource, String state, int unifiedProductId, boolean needVipBigCard, int vipCardId,
                               otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<VerifyBean> callback) {
        HashMap<String, Object> publicParams = getPublicParam();
        // All values are sent as strings, so unifiedProductId 0 and needVipBigCard false become
        // "0" and "false". A null state or appSource is stored as a null value under its key.
        publicParams.put(TOKEN_PARAM, state);
        publicParams.put(UNIFIED_PRODUCT_ID_PARAM, String.valueOf(unifiedProductId));
        publicParams.put(APP_SOURCE_PARAM, appSource);
        publicParams.put(NEED_VIP_BIG_CARD_PARAM, String.valueOf(needVipBigCard));
        publicParams.put(VIP_CARD_ID_PARAM, String.valueOf(vipCardId));

        payApi.fetchChannelList(publicParams, callback);
    }

    @Override
    public void bindChannel(int channelId, String state, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<BindUrlBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN_PARAM, state);
        params.put(CHANNEL_ID_PARAM, String.valueOf(channelId));
        params.put(PUBLIC_PARAM_KEY, getPublicParam());

        payApi.bindChannel(params, callback);
    }

    @Override
    public void verifyIdentity(int channelId, String state, int unifiedProductId, int opType, String openKey, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN_PARAM, state);
        params.put(CHANNEL_ID_PARAM, String.valueOf(channelId));
        params.put(UNIFIED_PRODUCT_ID_PARAM, String.valueOf(unifiedProductId));

         // retParam stays empty for any opType other than 1, 2 or 3 (for example 0), and then
         // neither op_type nor openKey is sent.
         String retParam = "";
        switch (opType) {
            case OP_TYPE_AUTH_CODE:
                retParam = AUTH_CODE_PARAM;
                break;
            case OP_TYPE_OPEN_ID:
                retParam = OPEN_ID_PARAM;
                break;
            case OP_TYPE_OPEN_KEY:
                retParam = OPEN_KEY_PARAM;
                break;
        }

        //不同的op_type对应不同的key
        if(!TextUtils.isEmpty(retParam)) {
            params.put(OP_TYPE_PARAM, String.valueOf(opType));
            params.put(retParam, openKey);
        }
        params.put(PUBLIC_PARAM_KEY, getPublicParam());

        payApi.verifyIdentity(params, callback);
    }


    @Override
    public void verifyIdentityV2(int channelId, int unifiedProductId, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike verifyIdentity, the token comes from the value CommonUtils has stored under
        // "token" rather than from a caller argument.
        params.put(TOKEN_PARAM, CommonUtils.getStoredValue(context, TOKEN_PARAM));
        params.put(CHANNEL_ID_PARAM, String.valueOf(channelId));
        params.put(UNIFIED_PRODUCT_ID_PARAM, String.valueOf(unifiedProductId));
        params.put(PUBLIC_PARAM_KEY, getPublicParam());

        payApi.verifyIdentityV2(params, callback);
    }

    @Override
    public void getUnionId(String appId, String code, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<UnionIdBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE_PARAM, code);
        // The source and caller values are the same for every request, and no public parameters
        // are added here.
        params.put(SOURCE_PARAM, "weixin_mini");
        params.put(CALLER_PARAM, "pay_verify");
        params.put(APP_ID_PARAM, appId);
        commonApi.getUnionId(params, callback);
    }
}
