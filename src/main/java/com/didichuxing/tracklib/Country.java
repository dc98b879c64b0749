package com.didichuxing.tracklib;

/**
 * The country the driver works in, by its code.
 */
public final class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
