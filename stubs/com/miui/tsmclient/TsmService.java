// Stand-in for the phone's TSM service (the com.miui.tsmclient app), a host that is not on this
// machine. MiClient binds to it with its session key and sends requests; each request is kept, and
// answering one does what the service does with an answer: the payload (a Parcelable written to a
// Parcel, or text) goes Base64-encoded, encrypted with the session key (DESede) and Base64-encoded
// again under "result" to the request's callback.
package com.miui.tsmclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.unionpay.tsmservice.mi.CallbackStub;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class TsmService {
    private static final List<Request> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private final byte[] sessionKey;

    private TsmService(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    public static TsmService bind(Context context, String packageName, byte[] sessionKey) {
        Log.i("TsmService", "bound to " + packageName);
        return new TsmService(sessionKey);
    }

    public void send(int id, Bundle params, CallbackStub callback) {
        REQUESTS.add(new Request(id, params, callback, sessionKey));
    }

    /** The requests sent so far, oldest first. */
    public static List<Request> getRequests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static final class Request {
        public final int id;
        public final Bundle params;
        private final CallbackStub callback;
        private final byte[] key;

        Request(int id, Bundle params, CallbackStub callback, byte[] key) {
            this.id = id;
            this.params = params;
            this.callback = callback;
            this.key = key;
        }

        public void answer(Parcelable result) throws RemoteException {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(result, 0);
            byte[] payload = parcel.marshall();
            parcel.recycle();
            answer(payload);
        }

        public void answer(String text) throws RemoteException {
            answer(text.getBytes(StandardCharsets.UTF_8));
        }

        public void fail(String errorCode, String errorDesc) throws RemoteException {
            callback.onError(errorCode, errorDesc);
        }

        private void answer(byte[] payload) throws RemoteException {
            Bundle bundle = new Bundle();
            try {
                Cipher cipher = Cipher.getInstance("DESede");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
                byte[] plain = Base64.encodeToString(payload, Base64.DEFAULT).getBytes(StandardCharsets.UTF_8);
                bundle.putString("result", Base64.encodeToString(cipher.doFinal(plain), Base64.DEFAULT));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            callback.onResult(bundle);
        }
    }
}
