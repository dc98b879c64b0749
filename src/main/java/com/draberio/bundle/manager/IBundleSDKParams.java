package com.draberio.bundle.manager;

/**
 * What the bundle config server is told about the app and the device.
 */
public interface IBundleSDKParams {
    String getAppKey();

    String getAppVersion();

    String getChannel();

    String getDeviceId();

    String getLanguage();

    String getSdkVersion();
}
