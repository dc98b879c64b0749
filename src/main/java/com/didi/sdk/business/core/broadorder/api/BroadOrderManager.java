package com.didi.sdk.business.core.broadorder.api;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didi.sdk.business.core.broadorder.BroadOrderHolder;
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The broad-order layer: the order the driver is offered (held, as the broad-order cache, by its
 * holder), whether it is a speed order or an assigned (zhipai) one, and the listeners that show
 * each order dispatched. Started with the app, it recovers the cached order when the app comes to
 * the foreground.
 */
public class BroadOrderManager {
    /** The kind of the last order dispatched. */
    private static final int MODE_NONE = 0;
    private static final int MODE_SPEED = 1;
    private static final int MODE_ZHIPAI = 2;

    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private final BroadOrderHolder holder = new BroadOrderHolder();
    private final CopyOnWriteArraySet<OrderListener> orderListeners = new CopyOnWriteArraySet<>();
    private final BroadOrderRecovery recovery = new BroadOrderRecovery();
    private volatile BroadOrderBusinessConfig config;
    private volatile int mode = MODE_NONE;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(BroadOrderBusinessConfig config) {
        this.config = config;
        AppStateServiceProvider.getInstance().addForegroundStateChangeListener(recovery);
    }

    /** Whether the app is in the foreground. */
    public boolean isForeground() {
        return AppStateServiceProvider.getInstance().isForeground();
    }

    public BroadOrderHolder getBroadOrderHolder() {
        return holder;
    }

    public BroadOrderHolder getOrderHolder() {
        return holder;
    }

    public BroadOrderHolder getOrderCache() {
        return holder;
    }

    /** Holds the order and hands it to the listeners to show; no order does nothing. */
    public void dispatchOrder(BroadOrder order) {
        if (order == null) return;
        mode = order.isZhipai() ? MODE_ZHIPAI : MODE_SPEED;
        holder.setOrder(order);
        for (OrderListener listener : orderListeners) {
            listener.onOrder(order);
        }
    }

    public boolean isSpeedOrder() {
        return mode == MODE_SPEED;
    }

    public boolean isZhipai() {
        return mode == MODE_ZHIPAI;
    }

    /** The assigned order held, when the last order was an assigned one. */
    public BroadOrder getZhipaiOrder() {
        return isZhipai() ? holder.getOrder() : null;
    }

    /** Whether an accessibility service is on: one could tap the card's buttons for the driver. */
    public boolean isAccessibilityEnabled() {
        BroadOrderBusinessConfig config = this.config;
        if (config == null) return false;
        AccessibilityManager manager = (AccessibilityManager) config.getApp().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    public void addOrderListener(OrderListener listener) {
        orderListeners.add(listener);
    }

    public void removeOrderListener(OrderListener listener) {
        orderListeners.remove(listener);
    }

    public interface OrderListener {
        void onOrder(BroadOrder order);
    }
}
