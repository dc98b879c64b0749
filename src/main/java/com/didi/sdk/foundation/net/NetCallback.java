package com.didi.sdk.foundation.net;

/**
 * The callback of NetManager.sendRequest: the same answer as NetRequestCallback, where T is the
 * answer's bytes.
 */
public interface NetCallback<T> extends NetRequestCallback<T> {
}
