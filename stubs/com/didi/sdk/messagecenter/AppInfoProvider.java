// Stand-in for the message-center SDK (com.didi.sdk.messagecenter): the app details it asks for.
package com.didi.sdk.messagecenter;

public abstract class AppInfoProvider {
    public abstract String getAppId();

    public abstract String getAppSecret();

    public abstract String getChannel();

    public abstract boolean isTestEnv();

    public abstract String getAppType();
}
