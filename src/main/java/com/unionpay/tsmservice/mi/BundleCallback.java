/*
 * Callback that forwards a remote call's outcome to a ResultListener. A non-empty "result" string
 * is passed through MiClient.decryptResult, Base64-decoded and turned into UTF-8 text. The bundle
 * is then tagged with the interface id and handed to the listener, while errors go straight to it.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.data.SdkConstants;

/**
 * 结果返回回调函数
 */
final class BundleCallback extends CallbackStub {

	final MiClient client; // 参数的MiClient对象引用

	private ResultListener listener; // 监听器

	private int interfaceId;		// 接口名

	BundleCallback(MiClient client, ResultListener listener, int interfaceId) {
		super();
		this.client = client;
		this.listener = listener;
		this.interfaceId = interfaceId;
	}

	/**
	 * 将结果回调给监听器
	 * @param bundle 包含结果内容，提交信息
	 */
	private void notifyListener(Bundle bundle) throws RemoteException {

		if (listener != null) {
			// Written into the caller's bundle so the listener can tell which interface produced
			// it. When the listener is null, the result is dropped.
			bundle.putInt("interfaceId", interfaceId);
			listener.onResult(bundle);
		}

	}
	/**
	 * 结果回调
	 * @param bundle 结果数据
	 */
	@Override
	public final void onResult(Bundle bundle) throws RemoteException {

		String resultDesEnc = bundle.getString("result");

		// An empty or missing result skips decoding, and the bundle reaches the listener otherwise
		// unchanged.
		if (TextUtils.isEmpty(resultDesEnc)) {

			notifyListener(bundle);

			return;
		}
		byte[] resultDes = Base64.decode(MiClient
				.decryptResult(resultDesEnc), Base64.DEFAULT);

		String result = new String(resultDes,SdkConstants.utf8Charset);

		// Replaces the encrypted value under the same "result" key, so the listener only ever sees
		// decoded text.
		bundle.putString("result", result);

		notifyListener(bundle);

	}
	/**
	 * 错误回调
	 * @param errorCode
	 * @param errorDesc 回复错误
	 */
	@Override
	public final void onError(String errorCode, String errorDesc)
			throws RemoteException {

		if (listener != null) {
			listener.onError(errorCode, errorDesc);
		}
	}

}
