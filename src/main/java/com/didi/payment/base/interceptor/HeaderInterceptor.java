package com.didi.payment.base.interceptor;

import com.didi.sdk.business.api.DeviceInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the pay headers to each request: the signed-in driver's session token under "token".
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        String token = DeviceInfo.getInstance().getToken();
        if (token != null) {
            request.header("token", token);
        }
        return chain.proceed(request.build());
    }
}
