package com.unionpay.tsmservice.mi;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.miui.tsmclient.TsmService;
import com.unionpay.tsmservice.mi.data.SdkConstants;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The client of the phone's TSM service (SdkConstants.tsmClientPackageName): binds to it with a
 * session key made for this process, sends each request with the callback that brings its answer
 * back, and decrypts the answers with that key.
 */
public final class MiClient {
    private static final String TAG = "MiClient";
    private static final String CIPHER = "DESede";
    /** Request types run from 0 to 18. */
    private static final int TYPE_COUNT = 19;

    private static volatile SecretKey sessionKey;

    /**
     * Per request type, the last sequence number given; back to 0 once none of the type is pending.
     */
    final int[] pendingCounts = new int[TYPE_COUNT];

    private final List<Map<String, ResultListener>> pending = new ArrayList<>();

    private final TsmService service;

    public MiClient(Context context) {
        try {
            sessionKey = KeyGenerator.getInstance(CIPHER).generateKey();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        for (int type = 0; type < TYPE_COUNT; type++) {
            pending.add(new ConcurrentHashMap<>());
        }
        service = TsmService.bind(context, SdkConstants.tsmClientPackageName, sessionKey.getEncoded());
    }

    /**
     * Sends a request of the type; its parsed result, or its error, reaches the listener.
     *
     * @return the request's sequence number within its type
     */
    public int request(int type, Bundle params, ResultListener listener) {
        int seq;
        synchronized (pendingCounts) {
            seq = ++pendingCounts[type];
            getPendingMap(this, type).put(String.valueOf(seq), listener);
        }
        service.send(type, params, new ResponseHandler(this, type, seq));
        return seq;
    }

    /**
     * Calls an interface of the service; its decrypted answer reaches the listener tagged with the
     * interfaceId.
     */
    public void call(int interfaceId, Bundle params, ResultListener listener) {
        service.send(interfaceId, params, new BundleCallback(this, listener, interfaceId));
    }

    /**
     * The text of an encrypted result; "" when it cannot be decrypted.
     */
    static String decryptResult(String result) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, sessionKey);
            return new String(cipher.doFinal(Base64.decode(result, Base64.DEFAULT)), SdkConstants.utf8Charset);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.w(TAG, "cannot decrypt the result", e);
            return "";
        }
    }

    static Map<String, ResultListener> getPendingMap(MiClient client, int type) {
        return client.pending.get(type);
    }

    static void dispatchResult(ResultListener listener, Bundle result) {
        if (listener == null) {
            return;
        }
        try {
            listener.onResult(result);
        } catch (RemoteException e) {
            Log.w(TAG, "the listener failed", e);
        }
    }
}
