package com.didi.sdk.foundation.net;

/**
 * The answer to a request: the response parsed into T (its bytes for NetManager.sendRequest), or
 * an error (HTTP or network failure, or a body that is not T). The id is the request's URL.
 */
public interface NetCallback<T> {
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse error);
}
