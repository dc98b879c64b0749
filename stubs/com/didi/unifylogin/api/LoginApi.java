// Stand-in for the sign-in SDK (com.didi.unifylogin.api), a host: its sign-in pages and passport
// server cannot be had here. It keeps the signed-in account, signs in or out only when called,
// and sends the broadcasts the app listens for.
package com.didi.unifylogin.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class LoginApi {
    public static final String ACTION_LOGIN_SUCCESS = "didi.intent.action.login_success";
    public static final String ACTION_LOGOUT_SUCCESS = "didi.intent.action.loginOut_success";
    private static final LoginApi INSTANCE = new LoginApi();

    private volatile Context context;
    private volatile String uid;
    private volatile String phone;
    private volatile String token;

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isLoginNow() {
        return token != null;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    /** What the sign-in page does when a driver signs in: keeps the account, says so. */
    public void login(String uid, String phone, String token) {
        this.uid = uid;
        this.phone = phone;
        this.token = token;
        broadcast(ACTION_LOGIN_SUCCESS);
    }

    /** Signs out a signed-in driver, saying so when notify is set; signed out already, does nothing. */
    public void logout(boolean notify) {
        if (token == null) {
            return;
        }
        uid = null;
        phone = null;
        token = null;
        if (notify) {
            broadcast(ACTION_LOGOUT_SUCCESS);
        }
    }

    /** The sign-in page is the host's; here it is only logged. */
    public void showLoginPage(Context from) {
        Log.i("LoginApi", "sign-in page requested from " + from.getClass().getSimpleName());
    }

    private void broadcast(String action) {
        if (context != null) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }
}
