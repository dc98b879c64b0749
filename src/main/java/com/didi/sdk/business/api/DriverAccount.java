package com.didi.sdk.business.api;

import com.didi.unifylogin.api.LoginApi;

/**
 * The signed-in driver's account as it is now; every field is null while signed out.
 */
public final class DriverAccount {
    private final LoginApi login = LoginApi.getInstance();

    private DriverAccount() {
    }

    public static DriverAccount current() {
        return new DriverAccount();
    }

    public String token() {
        return login.getToken();
    }

    public String driverId() {
        return login.getUid();
    }

    public String driverPhoneNum() {
        return login.getPhone();
    }

    /** The sign-in ticket, which is the session token. */
    public String ticket() {
        return login.getToken();
    }
}
