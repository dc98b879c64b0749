/*
 * Forwards every MessageService call to one implementation that the SPI ServiceLoader finds when
 * the singleton is first built. Callers reach it through getInstance, which hands out the single
 * proxy held by a lazily initialised holder class. Each method first checks the delegate for null:
 * with no delegate, void calls do nothing, boolean queries return false, and the send methods,
 * getState and getConfig return null. The proxy keeps no state of its own, so any call order, such
 * as init before start or connect before sending, is whatever the delegate requires.
 */
package com.didi.sdk.business.api.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

public final class MessageServiceProxy implements MessageService {

    /**
     * Set once in the constructor and never reassigned; it may be null, which is why every method
     * tests it before forwarding.
     */
    private final MessageService delegate;

    private MessageServiceProxy() {
        // Runs only inside the holder's static initialiser, so the provider lookup happens once
        // per class loader, on the first getInstance call.
        delegate = com.didichuxing.foundation.spi.ServiceLoader.load(MessageService.class).get();
    }

    /**
     * The JVM's class-initialisation lock makes this lazy creation thread-safe without
     * synchronisation, and every call returns the same proxy.
     */
    public static final MessageServiceProxy getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public final void setState(PushConfig state) {
        if (this.delegate != null) {
            this.delegate.setState(state);
        }
    }

    @Override
    public final PushConfig getState() {
        if (this.delegate != null) {
            return this.delegate.getState();
        }
        // A null here can mean either that no delegate exists or that the delegate itself returned
        // null; callers must handle both.
        return null;
    }

    @Override
    public final void start() {
        if (this.delegate != null) {
            this.delegate.start();
        }
    }

    @Override
    public final void reset() {
        if (this.delegate != null) {
            this.delegate.reset();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (this.delegate != null) {
            this.delegate.setEnabled(enabled);
        }
    }

    @Override
    public final void stop() {
        if (this.delegate != null) {
            this.delegate.stop();
        }
    }

    /**
     * False covers two cases, no delegate or a delegate that reports not running, and callers
     * cannot tell them apart.
     */
    @Override
    public final boolean isRunning() {
        if (this.delegate != null && this.delegate.isRunning()) {
            return true;
        }
        return false;
    }

    @Override
    public final void resume() {
        if (this.delegate != null) {
            this.delegate.resume();
        }
    }

    @Override
    public final void setActive(boolean active) {
        if (this.delegate != null) {
            this.delegate.setActive(active);
        }
    }

    @Override
    public final void connect() {
        if (this.delegate != null) {
            this.delegate.connect();
        }
    }

    /**
     * Same rule as isRunning: a missing delegate reads as disconnected.
     */
    @Override
    public final boolean isConnected() {
        if (this.delegate != null && this.delegate.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public final void flush() {
        if (this.delegate != null) {
            this.delegate.flush();
        }
    }

    @Override
    public final void destroy() {
        if (this.delegate != null) {
            this.delegate.destroy();
        }
    }

    @Override
    public final void release() {
        if (this.delegate != null) {
            this.delegate.release();
        }
    }

    /**
     * The overload is picked at compile time by the argument's static type, so a bare null
     * argument does not compile without a cast to DpushListener or CommonDiPushListener.
     */
    @Override
    public final void addDpushListener(DpushListener listener) {
        if (this.delegate != null) {
            this.delegate.addDpushListener(listener);
        }
    }

    @Override
    public final void removeDpushListener(DpushListener listener) {
        if (this.delegate != null) {
            this.delegate.removeDpushListener(listener);
        }
    }

    @Override
    public final void addDpushListener(CommonDiPushListener listener) {
        if (this.delegate != null) {
            this.delegate.addDpushListener(listener);
        }
    }

    @Override
    public final void removeDpushListener(CommonDiPushListener listener) {
        if (this.delegate != null) {
            this.delegate.removeDpushListener(listener);
        }
    }

    /**
     * The wildcard lets handlers of any payload type share one registration path; the proxy passes
     * them on without inspecting them.
     */
    @Override
    public final void addHandler(DmcDiPushListener<?> listener) {
        if (this.delegate != null) {
            this.delegate.addHandler(listener);
        }
    }

    @Override
    public final void removeHandler(DmcDiPushListener<?> listener) {
        if (this.delegate != null) {
            this.delegate.removeHandler(listener);
        }
    }

    @Override
    public final void addTpushListener(TpushListener listener) {
        if (this.delegate != null) {
            this.delegate.addTpushListener(listener);
        }
    }

    @Override
    public final void removeTpushListener(TpushListener listener) {
        if (this.delegate != null) {
            this.delegate.removeTpushListener(listener);
        }
    }

    @Override
    public final void addCallback(OnStartPushListener callback) {
        if (this.delegate != null) {
            this.delegate.addCallback(callback);
        }
    }

    @Override
    public final void removeCallback(OnStartPushListener callback) {
        if (this.delegate != null) {
            this.delegate.removeCallback(callback);
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (this.delegate != null) {
            this.delegate.registerReceiver(receiver);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if (this.delegate != null) {
            this.delegate.unregisterReceiver(receiver);
        }
    }

    /**
     * Returns the delegate's BigInteger as is; with no delegate the message is dropped and null
     * comes back, so a null result is not proof of a send.
     */
    @Override
    public final BigInteger sendTyped(MsgType msgType, Message msg) {
        if (this.delegate != null) {
            return this.delegate.sendTyped(msgType, msg);
        }
        return null;
    }

    @Override
    public final BigInteger sendMessage(int msgId, Message msg) {
        if (this.delegate != null) {
            return this.delegate.sendMessage(msgId, msg);
        }
        return null;
    }

    @Override
    public final BigInteger sendBinary(int msgId, BinaryMsg msg) {
        if (this.delegate != null) {
            return this.delegate.sendBinary(msgId, msg);
        }
        return null;
    }

    /**
     * The array is passed by reference, so changing it after the call may affect what the delegate
     * sends if it reads the array later.
     */
    @Override
    public final BigInteger sendBytes(int msgId, byte[] msg) {
        if (this.delegate != null) {
            return this.delegate.sendBytes(msgId, msg);
        }
        return null;
    }

    @Override
    public final void pause() {
        if (this.delegate != null) {
            this.delegate.pause();
        }
    }

    @Override
    public final void init() {
        if (this.delegate != null) {
            this.delegate.init();
        }
    }

    /**
     * Returns false when there is no delegate, so a caller waiting for readiness sees a service
     * that never becomes ready.
     */
    @Override
    public final boolean isReady() {
        if (this.delegate != null && this.delegate.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (this.delegate != null) {
            this.delegate.handleIntent(intent);
        }
    }

    @Override
    public final void handleText(String jsonMsg) {
        if (this.delegate != null) {
            this.delegate.handleText(jsonMsg);
        }
    }

    /**
     * Null when there is no delegate, the same result a delegate might give for an unknown name.
     */
    @Override
    public final String getConfig(Context ctx, String name) {
        if (this.delegate != null) {
            return this.delegate.getConfig(ctx, name);
        }
        return null;
    }

    /**
     * Not loaded until getInstance first touches it, which defers the ServiceLoader lookup until
     * the proxy is actually needed.
     */
    private static final class InstanceHolder {
        static final MessageServiceProxy instance = new MessageServiceProxy();
    }
}
