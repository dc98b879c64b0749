/*
 * Declares five verification HTTP endpoints as an annotated remote interface, one method per
 * relative path: channel list, identity verify, identity verify V2, channel bind and WeChat
 * code-to-unionId. Each method takes a Map<String, Object> built by VerifyServiceImpl and a
 * callback typed by the bean it expects, with the callback parameter marked ThreadType.MAIN.
 * VerifyServiceImpl builds two proxies of this interface, so each path resolves against the base
 * URL of the proxy that calls it. Results reach callers through the callback, and
 * VerifyServiceImpl ignores the declared Object return.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.net.rpc.http.otrddhnurefrhueedmrzx.otrddhnurefrhueehasnfggf;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueefcewjdmoc;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueeizqsh;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueermmkduv;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueesgzpnlnin;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueewmtdisehf;
import com.didichuxing.foundation.rpc.otrddhnurefrhueeevrec;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * The value 30 * 1000L, which is 30000 as a long, is set only on the interface and on none of the
 * methods, so changing it applies to all five endpoints at once. fetchChannelList differs from the
 * other four: it names a different class in its last method annotation and has an extra annotation
 * on its map parameter. A new endpoint copied from it would carry those differences along.
 */
@otrddhnurefrhueermmkduv(otrddhnurefrhueedmrzx = 30 * 1000L)
public interface VerifyApi extends otrddhnurefrhueeevrec {
    /**
     * 获取渠道列表接口
     * @param param 参数
     * @return 渠道列表返回结果
     */
    @otrddhnurefrhueehasnfggf
    @otrddhnurefrhueefcewjdmoc(otrddhnurefrhueedmrzx = "/v2/channel/list")
    @com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueepcpgqytw(otrddhnurefrhueedmrzx = com.didichuxing.foundation.gson.otrddhnurefrhueedmrzx_2.class)
    @otrddhnurefrhueesgzpnlnin(otrddhnurefrhueedmrzx = com.didichuxing.foundation.gson.otrddhnurefrhueeofylv.class)
    Object fetchChannelList(@com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueedmrzx_2(otrddhnurefrhueedmrzx = "") @otrddhnurefrhueeizqsh(otrddhnurefrhueedmrzx = "") Map<String, Object> param,
                            @otrddhnurefrhueewmtdisehf(otrddhnurefrhueedmrzx = ThreadType.MAIN) otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<VerifyBean> callback);

    /**
     * 验证渠道接口
     * @param param 参数
     * @return 验证渠道结果
     */
    @otrddhnurefrhueehasnfggf
    @otrddhnurefrhueefcewjdmoc(otrddhnurefrhueedmrzx = "/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueepcpgqytw(otrddhnurefrhueedmrzx = com.didichuxing.foundation.gson.otrddhnurefrhueedmrzx_2.class)
    @otrddhnurefrhueesgzpnlnin(otrddhnurefrhueedmrzx = com.didichuxing.foundation.net.rpc.http.otrddhnurefrhueefbvzimk.class)
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueedmrzx_2(otrddhnurefrhueedmrzx = "") Map<String, Object> param,
                          @otrddhnurefrhueewmtdisehf(otrddhnurefrhueedmrzx = ThreadType.MAIN) otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<IdentityBean> callback);

    /**
     * 根据微信的code获取unionId
     * @param param 参数
     * @return unionId
     */
    @otrddhnurefrhueehasnfggf
    @otrddhnurefrhueefcewjdmoc(otrddhnurefrhueedmrzx = "/webapp/platform/oauth2/code2UnionId")
    @com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueepcpgqytw(otrddhnurefrhueedmrzx = com.didichuxing.foundation.gson.otrddhnurefrhueedmrzx_2.class)
    @otrddhnurefrhueesgzpnlnin(otrddhnurefrhueedmrzx = com.didichuxing.foundation.net.rpc.http.otrddhnurefrhueefbvzimk.class)
    Object getUnionId(@com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueedmrzx_2(otrddhnurefrhueedmrzx = "") Map<String, Object> param,
                      @otrddhnurefrhueewmtdisehf(otrddhnurefrhueedmrzx = ThreadType.MAIN) otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<UnionIdBean> callback);

    /**
     * 验证渠道接口V2
     * @param param 参数
     * @return 验证渠道结果
     */
    @otrddhnurefrhueehasnfggf
    @otrddhnurefrhueefcewjdmoc(otrddhnurefrhueedmrzx = "/v2/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueepcpgqytw(otrddhnurefrhueedmrzx = com.didichuxing.foundation.gson.otrddhnurefrhueedmrzx_2.class)
    @otrddhnurefrhueesgzpnlnin(otrddhnurefrhueedmrzx = com.didichuxing.foundation.net.rpc.http.otrddhnurefrhueefbvzimk.class)
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueedmrzx_2(otrddhnurefrhueedmrzx = "") Map<String, Object> param,
                            @otrddhnurefrhueewmtdisehf(otrddhnurefrhueedmrzx = ThreadType.MAIN) otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<IdentityBean> callback);

    /**
     * 绑定渠道接口
     * @param param 参数
     * @return 绑定渠道结果
     */
    @otrddhnurefrhueehasnfggf
    @otrddhnurefrhueefcewjdmoc(otrddhnurefrhueedmrzx = "/channel/bind")
    @com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueepcpgqytw(otrddhnurefrhueedmrzx = com.didichuxing.foundation.gson.otrddhnurefrhueedmrzx_2.class)
    @otrddhnurefrhueesgzpnlnin(otrddhnurefrhueedmrzx = com.didichuxing.foundation.net.rpc.http.otrddhnurefrhueefbvzimk.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueedmrzx_2(otrddhnurefrhueedmrzx = "") Map<String, Object> param,
                       @otrddhnurefrhueewmtdisehf(otrddhnurefrhueedmrzx = ThreadType.MAIN) otrddhnurefrhueeevrec.otrddhnurefrhueedmrzx_2<BindUrlBean> callback);


}
