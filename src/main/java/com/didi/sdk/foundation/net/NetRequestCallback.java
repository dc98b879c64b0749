package com.didi.sdk.foundation.net;

/**
 * The callback of a request whose answer is parsed into T: a NetCallback, so it goes wherever one
 * is taken.
 */
public interface NetRequestCallback<T> extends NetCallback<T> {
}
