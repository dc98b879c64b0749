/*
 * Holds the string constants used as OmegaSDK event ids and parameter names. EventKeys groups
 * click and switch events for auto-pay, sign channels and wallet payment entries, along with the
 * bind-error events. SignTracker.trackError selects three of the bind-error ids by channel id.
 * ParamKeys supplies the passenger and city keys that SignTracker.track adds to every event it
 * sends.
 */
package com.didi.payment.sign.tracking;

/**
 * Omega tracking event and parameter keys
 */
public class TrackKeys {

    /**
     * omega event keys
     */
    public static class EventKeys {

        /**
         * The auto-pay popup ids are not referenced inside SignTracker.
         */
        public static final String autopayPopupSwitch = "kf_autopay_popup_sw";

        // 自动缴费弹窗关闭按钮点击
        public static final String autopayPopupCloseClick = "kf_autopay_popup_close_ck";

        // 自动缴费支付方式选项点击
        public static final String autopayPaywayItemClick = "kf_autopay_payway_item_ck";

        // 自动缴费返回按钮点击
        public static final String autopayReturnBtClick = "kf_autopay_return_bt_ck";

        /**
         * These sign-channel ids get passenger and city ids added only when they are sent through
         * SignTracker.track rather than straight to OmegaSDK.
         */
        public static final String signChannelSwitch = "kf_payset_sign_channel_sw";

        // 关闭签约通道按钮点击
        public static final String signChannelCloseClick = "kf_payset_sign_channel_close_ck";

        // 签约通道按钮点击
        public static final String signChannelClick = "kf_payset_sign_channel_ck";

        // 签约通道中，中断确认按钮点击
        public static final String signChannelClosePopupConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";

        // 签约通道中，中断取消按钮点击
        public static final String signChannelClosePopupCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";

        // 使用指南点击
        public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";

        // 保险点击
        public static final String paymentInsuredClick = "tone_p_x_wallet_payment_payment_insured_ck";

        /**
         * The travel-card click and switch ids share the wallet-payment prefix used by the guide,
         * insurance and bonus events.
         */
        public static final String travelCardClick = "tone_p_x_wallet_payment_travelcard_ck";

        public static final String travelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";

        // 特惠返利点击
        public static final String bonusClick = "tone_p_x_wallet_payment_tehuifanli_ck";

        public static final String bonusSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";

        /**
         * Sent by SignTracker.trackError for channel id payBindCode (194), carrying only an errMsg
         * parameter, without passenger or city keys. The id must be matched exactly as written.
         */
        public static final String payBindError = "tong_p_x_19pay__bind_error";

        // QQ绑定失败
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";

        // 网银绑定失败
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";

        // 微信绑定失败
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";

        // 支付宝绑定失败
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";
    }

    /**
     * param keys
     */
    public static class ParamKeys {
        // passenger id
        public static final String passengerId = "passenger_id";

        // city id
        public static final String cityId = "city_id";

        // channel id
        public static final String channelId = "channel_id";

        // pay channel
        public static final String payChannel = "pay_channel";

        // 按钮文案
        public static final String btText = "bt_txt";

        // 自动缴费是否开启
        public static final String autoPayStatus = "auto_pay_status";
    }

}
