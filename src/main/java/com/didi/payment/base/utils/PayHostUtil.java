package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.HostConfig;

/**
 * The pay server's base URL: the app's host setting, without its closing "/".
 */
public class PayHostUtil {

    public static String getPayHost(Context context) {
        return HostConfig.getInstance().getHost().replaceAll("/+$", "");
    }
}
