package com.didichuxing.tracklib;

/**
 * The coordinate system of the locations, by its code.
 */
public final class GPSCoordinate {
    private final String code;

    public GPSCoordinate(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
