/*
 * Binder interface for a remote service with start, stop and reset calls plus position and mode
 * setters. Each call can throw RemoteException.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL实现接口
 */
public interface IRemoteService extends IInterface {
	void start() throws RemoteException;

	void setPosition(float x, float y) throws RemoteException;

	void setMode(int mode) throws RemoteException;

	void stop() throws RemoteException;

	void reset() throws RemoteException;
}
