/*
 * Supplies the message center's app details by reading each value from ApiHost on every call, with
 * no caching, and turns two of them into the string forms the parent class returns.
 */
package com.didi.sdk.foundation.push.info;

import com.didi.sdk.foundation.push.ApiHost;

import java.util.Objects;

public class PushAppInfo extends com.didi.sdk.messagecenter.AppInfoProvider {

    @Override
    public String getAppId() {
        return ApiHost.getAppId();
    }

    @Override
    public String getAppSecret() {
        // A secret equal to "0" is reported as an empty string; any other value is passed through
        // unchanged.
        return Objects.equals(ApiHost.getAppSecret(), "0") ? "" : ApiHost.getAppSecret();
    }

    @Override
    public String getChannel() {
        return ApiHost.getChannel();
    }

    @Override
    public boolean isTestEnv() {
        return ApiHost.isTestEnv();
    }

    @Override
    public String getAppType() {
        // The app type is turned into text with String.valueOf.
        return String.valueOf(ApiHost.getAppType());
    }
}
