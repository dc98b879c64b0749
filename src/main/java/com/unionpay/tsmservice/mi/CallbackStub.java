package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The callback the TSM service answers a request through: a result bundle or an error.
 */
public abstract class CallbackStub {

    public abstract void onResult(Bundle bundle) throws RemoteException;

    public abstract void onError(String errorCode, String errorDesc) throws RemoteException;
}
