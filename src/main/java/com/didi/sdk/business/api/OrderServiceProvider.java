package com.didi.sdk.business.api;

/**
 * The order service's side of an order.
 */
public interface OrderServiceProvider {
    interface OrderInfo {
        int getOrderType();

        int getStatus();
    }
}
