/*
 * Holds the string keys for payment analytics: Event gives the event names, and Param gives the
 * keys of the attribute map sent with them. PayTracker hands an event string to
 * OmegaSDK.trackEvent unchanged. It also fills five of the Param keys itself from the order data
 * held in PayParamsHolder. The inline comments mark keys ending in _ck as clicks or buttons and
 * keys ending in _sw as page or dialog displays.
 */
package com.kf.universal.base.pay;

/**
 * 支付常量记录类
 */
public class PayConstants {

    /**
     * 事件常量
     */
    public static class Event {
        /**
         * Each value is the literal event name reported, so editing a string renames the event in
         * the collected data rather than just in code.
         */
        public static final String PAY_WAY_CK = "kf_pay_payWay_ck";                     //支付方式点击
        public static final String PAY_IT_CK = "kf_pay_payIt_ck";                       //立即支付
        public static final String PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";       //支付成功

        /**
         * The end_price keys come in click and display pairs for the same two screens; a flow that
         * reports one usually needs the matching one for the figures to line up.
         */
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";        //尾款支付说明
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";        //尾款说明(页面展示)
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";    //马上解决款项疑问
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";    //马上解决款项疑问(页面展示)

        /**
         * These bill, fee-warning, card and goods keys share the kf_pay_ prefix with the group
         * above but name events on the bill payment page and its dialogs.
         */
        public static final String PAY_BILL_SW = "kf_pay_bill_sw";                              //账单支付页面展示
        public static final String PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";                  //费用提示模态框按钮
        public static final String PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";                  //费用提示模态框
        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";              //变更支付渠道
        public static final String PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";            //月付卡展示
        public static final String PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";  //月付卡按钮
        public static final String PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";                  //商品图标按钮
        public static final String PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";                    //标签展示
        public static final String PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";                    //账单明细
        public static final String PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";      //联系客服申请退款

        //选择支付方式弹窗
        public static final String BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";                   //选择支付方式气泡弹窗展示
        /**
         * The bubble keys follow the same pattern as the page keys, with one display key per
         * dialog and click keys for its buttons and items.
         */
        public static final String BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";             //选择支付方式气泡弹窗确定按钮
        public static final String BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";         //选择支付方式item点击
        public static final String BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";                   //定金气泡弹窗
        public static final String BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";       //定金气泡弹窗同意按钮
        public static final String BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";             //定金气泡弹窗确定按钮
        public static final String BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";         //定金气泡弹窗餐饮页面按钮
        public static final String BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";//定金气泡弹窗月付卡展示

        /**
         * 互金收银台埋点
         */
        public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";           //互金收银台展示
        /**
         * Unlike the rest of Event, this cashier group uses the fin_ prefix instead of kf_.
         */
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";   //互金收银台暂存代扣协议展示
        public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";   //互金收银台暂存代扣（确认支付）
    }

    /**
     * 常量参数
     */
    public static class Param {
        /**
         * The numeric codes noted on this and the next keys describe the values expected under
         * each key; PayTracker sets none of these keys, so the caller supplies them.
         */
        public static final String TYPE = "type";                           //1=父支付 2=尾款支付 3=定金支付
        public static final String STATUS = "status";                       //订单状态：300等待支付尾款、200审核、0定金待支付
        /**
         * SCENE and AUTHORIZATION_STATUS are distinct keys even though both describe checkbox
         * state; a value of 0 under AUTHORIZATION_STATUS means the box is not shown at all.
         */
        public static final String SCENE = "scene";                         //1半勾选  2全勾选
        public static final String AUTHORIZATION_STATUS = "authorization_status";   //0不展示  1勾选  2不勾选
        public static final String REALNAME_STATUS = "realname_status";     //实名认证状态 1,"未认证",2, "审核中",3, "已认证",4, "审核失败"，0不展示
        public static final String REALNAME_NAME = "realname_name";         //实名认证名称
        public static final String CONTRACT_NAME = "contract_name";         //暂存单确认按钮文案
        /**
         * BUSINESS_ID through SOURCE are filled by PayTracker.track whenever pay params are held,
         * and any value a caller put under them is overwritten.
         */
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        /**
         * The key string is carlevel, with no underscore, unlike the other multi-word keys.
         */
        public static final String CAR_LEVEL = "carlevel";
        /**
         * PayTracker writes 1 here for prepay orders and the params' own source otherwise.
         */
        public static final String SOURCE = "source";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_TYPE = "sku_type";
        public static final String PAY_TYPE = "pay_type";
        public static final String PAY_MODEL = "pay_model";
        public static final String PAY_CHANNEL = "pay_channel";
        /**
         * From here on, no key is added automatically; each must be put into the map by the caller
         * that reports the event.
         */
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String DETAIL_ID = "detail_id";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String TITLE = "title";
        public static final String BILL_STATUS = "bill_status";
        public static final String FEE_TIP_TYPE = "fee_tip_type";

    }


}
