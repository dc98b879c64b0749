package com.didi.sdk.business.api;

/**
 * The in-app messenger's side of an order.
 */
public interface IMServiceProvider {
    interface IMOrderInfo {
    }
}
