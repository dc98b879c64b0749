package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.cache.BroadCacheFixApollo;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderCallbacks;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The broad-order cache: the order offered to the driver and whether it can still be grabbed.
 * Every result for it (grab, refuse, cancel; from a request or a push) goes to the listeners; a
 * result for another order is dropped.
 */
public class BroadOrderHolder {
    private final CopyOnWriteArraySet<BroadOrderCallbacks.Listener> listeners = new CopyOnWriteArraySet<>();
    private BroadOrder order;
    /** A result came for the order: it can no longer be grabbed. */
    private boolean finished;

    public synchronized BroadOrder getOrder() {
        return order;
    }

    public synchronized void setOrder(BroadOrder order) {
        if (this.order != order) finished = false;
        this.order = order;
    }

    /** Whether the held order can be grabbed: there is one and no result came for it. */
    public synchronized boolean canStrive() {
        return order != null && !finished;
    }

    /** Drops the order. */
    public synchronized void clearStrive() {
        order = null;
        finished = false;
    }

    public void addListener(BroadOrderCallbacks.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(BroadOrderCallbacks.Listener listener) {
        listeners.remove(listener);
    }

    /** The cached order is over (it expired): it is dropped and the listeners hear it was cancelled. */
    public void postResult(BroadOrderStriveResult result) {
        deliver(result.getOrderID(), true, listener -> listener.onOrderCanceledApi(result));
    }

    /** A result pushed for the order; the order is dropped when the cache switch allows. */
    public void deliverPush(String oid, Event event) {
        deliver(oid, BroadCacheFixApollo.isAllowClearWhenGlobalPushResult(), event);
    }

    /** A result for the order: it is finished, dropped when clear is set, and the listeners hear of it. */
    public void deliver(String oid, boolean clear, Event event) {
        synchronized (this) {
            if (order == null || !order.getOrderId().equals(oid)) return;
            finished = true;
            if (clear) order = null;
        }
        for (BroadOrderCallbacks.Listener listener : listeners) {
            event.send(listener);
        }
    }

    public interface Event {
        void send(BroadOrderCallbacks.Listener listener);
    }
}
