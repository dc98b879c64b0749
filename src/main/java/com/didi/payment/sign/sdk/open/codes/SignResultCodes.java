/*
 * Defines integer codes that SignServiceImpl and SignTracker compare against a channel id, and
 * checks whether a given code is one of them.
 */
package com.didi.payment.sign.sdk.open.codes;

/**
 * Sign channel ids
 */
public class SignResultCodes {

    public static final int wechatBindCode = 133;

    public static final int alipayBindCode = 134;

    public static final int payBindCode = 194;

    public static final int retryCode = 183;

    public static final int timeoutCode = 408;


    /**
     * Returns true only for the five constants above; every other value, including 0 and
     * negatives, reaches default and yields false.
     */
    public static boolean isKnownCode(int resultCode)
    {
        boolean res = true;
        switch (resultCode)
        {
            // These cases fall through to the shared break, so res stays true.
            case wechatBindCode:
                case alipayBindCode:
                case retryCode:
                case timeoutCode:
                case payBindCode:
                break;
            default:
                res = false;
        }

        return res;
    }

}
