/*
 * Declares the verification operations callers use: fetching channels, binding a channel,
 * verifying identity in two versions and exchanging a code for a unionId, each reporting its bean
 * through the given callback.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.otrddhnurefrhueeevrec;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyService {
    /**
     * In VerifyServiceImpl this overload forwards to the full one with null appSource and state,
     * zero ids and false.
     */
    void getChannelList(otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<VerifyBean> callback);

    void getChannelList(String appSource, String state, int unifiedProductId, boolean needVipBigCard, int vipCardId, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<VerifyBean> callback);

    void bindChannel(int channelId, String state, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<BindUrlBean> callback);

    void verifyIdentity(int channelId, String state, int unifiedProductId, int opType, String openKey, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<IdentityBean> callback);

    /**
     * Takes no token argument, because VerifyServiceImpl reads a stored token instead.
     */
    void verifyIdentityV2(int channelId, int unifiedProductId, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<IdentityBean> callback);

    void getUnionId(String appId, String code, otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<UnionIdBean> callback);

}
