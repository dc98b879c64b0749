package com.didichuxing.tracklib;

/**
 * What the app tells the tracker about the driver and the region it runs in.
 */
public interface ITrackerContext {
    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
