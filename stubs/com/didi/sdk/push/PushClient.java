// Stand-in for the push channel SDK (com.didi.sdk.push), a host: the long connection to the push
// server cannot be had here. A run or a test delivers a message as the server would (deliver);
// the client hands it to its listeners, reports its connection state, and keeps what is sent up.
package com.didi.sdk.push;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushClient {
    private static final PushClient CLIENT = new PushClient();

    public final Option option = new Option();
    private final List<PushReceiveListener<ByteArrayPushResponse>> listeners = new CopyOnWriteArrayList<>();
    private final List<ByteArrayPushResponse> sent = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private boolean initialized;

    public static PushClient getClient() {
        return CLIENT;
    }

    /** Takes the listeners registered for PushReceiveListener in META-INF/services. */
    @SuppressWarnings("unchecked")
    public synchronized void init() {
        if (!initialized) {
            initialized = true;
            for (PushReceiveListener<?> listener : ServiceLoader.load(PushReceiveListener.class)) {
                listeners.add((PushReceiveListener<ByteArrayPushResponse>) listener);
            }
        }
    }

    public void addListener(PushReceiveListener<ByteArrayPushResponse> listener) {
        listeners.add(listener);
    }

    public void removeListener(PushReceiveListener<ByteArrayPushResponse> listener) {
        listeners.remove(listener);
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Sends a message up to the server; returns its sequence number. */
    public long send(int msgType, byte[] data) {
        sent.add(new ByteArrayPushResponse(msgType, data));
        return sent.size();
    }

    /** The messages sent up so far, oldest first. */
    public List<ByteArrayPushResponse> getSent() {
        return new ArrayList<>(sent);
    }

    /** A message from the server: each listener gets it, a keyed one only for its key. */
    public void deliver(int msgType, byte[] data) {
        ByteArrayPushResponse response = new ByteArrayPushResponse(msgType, data);
        for (PushReceiveListener<ByteArrayPushResponse> listener : listeners) {
            if (!(listener instanceof PushKey) || ((PushKey) listener).generateKey() == msgType) {
                listener.onReceive(response);
            }
        }
    }

    public static final class Option {
        public volatile String token;
    }
}
