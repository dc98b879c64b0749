/*
 * Receives the reply to one pending request, identified by a command type and a sequence number,
 * and hands it to the ResultListener that MiClient stored for that pair. A reply is decrypted
 * through MiClient.decryptResult, Base64-decoded, unmarshalled into a Parcel and read back as the
 * Parcelable result class chosen by type. The pending map for each type is keyed by the sequence
 * number as a string. Each reply removes its entry, and once the map is empty the client's
 * pendingCounts slot for that type is reset to 0.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;
import com.unionpay.tsmservice.mi.result.AddCardResult;
import com.unionpay.tsmservice.mi.result.EncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetSeIdResult;
import com.unionpay.tsmservice.mi.result.InitResult;
import com.unionpay.tsmservice.mi.result.MessageDetailsResult;
import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;
import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;
import com.unionpay.tsmservice.mi.result.PinRequestResult;
import com.unionpay.tsmservice.mi.result.TransactionDetailsResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

/**
 * 事件处理类
 */
final class ResponseHandler extends CallbackStub {

	/**
	 * Converted to a string to find and remove this request's listener in the pending map.
	 */
	private int seq; // 内容序列

	final MiClient client; // 参数的MiClient对象引用

	/**
	 * Also used as an index into client.pendingCounts, so it must lie within that array's bounds.
	 */
	private int type; // 发出/接收的命令

	/**
	 *	事件处理
	 * @param client MiClient对象的引用
	 * @param type 内容类型
	 * @param seq 内容序列
	 */
	ResponseHandler(MiClient client, int type, int seq) {
		super();
		this.client = client;
		this.type = type;
		this.seq = seq;
	}

	/**
	 * 结果回调
	 * @param bundle 结果数据
	 */
	@Override
	public void onResult(Bundle bundle) {
		Bundle result = parseResult(type, bundle);

		// The lookup has to happen before the removal below, because after it the entry can no
		// longer be found by seq.
		ResultListener cur = MiClient.getPendingMap(client, type).get(

				String.valueOf(seq));

		MiClient.dispatchResult(cur, result);

		MiClient.getPendingMap(client, type).remove(String.valueOf(seq));

		if (MiClient.getPendingMap(client, type).isEmpty()) {
			// Reset only when no request of this type is still waiting, so the count is not
			// cleared while other requests are outstanding.
			client.pendingCounts[type] = 0;
		}
	}
	/**
	 * 错误回调
	 * @param errorCode
	 * @param errorDesc 回复错误
	 */
	@Override
	public void onError(String errorCode, String errorDesc) {

		// An error bundle carries only the two error fields and no "result" entry. It goes through
		// the same lookup and cleanup as onResult.
		Bundle result = new Bundle();
		result.putString("errorCode", errorCode);
		result.putString("errorDesc", errorDesc);

		ResultListener cur = MiClient.getPendingMap(client, type).get(

				String.valueOf(seq));

		MiClient.dispatchResult(cur, result);

		MiClient.getPendingMap(client, type).remove(String.valueOf(seq));

		if (MiClient.getPendingMap(client, type).isEmpty()) {
			client.pendingCounts[type] = 0;
		}
	}

	/**
	 *
	 * @param type 内容类型
	 * @param bundle 结果数据
	 * @return 解析后的结果；类型未知时返回原始数据
	 */
	private Bundle parseResult(int type, Bundle bundle) {

		Bundle resultBundle = new Bundle();

		Parcelable resultItem = null;

		// The parcel must be recycled on every exit, and each of the three return paths does so.
		Parcel parcel = Parcel.obtain();

		// 得到错误代码
		String errorCode = bundle.getString("errorCode");

		// 得到返回值
		String resultDesEnc = bundle.getString("result");

		// Copied first so the error code is present even when the reply has no result or the
		// result fails to decode.
		resultBundle.putString("errorCode", errorCode);

		if (!TextUtils.isEmpty(resultDesEnc)) {
			byte[] resultDes = Base64.decode(MiClient
					.decryptResult(resultDesEnc), Base64.DEFAULT);

			if (resultDes != null && resultDes.length != 0) {

				parcel.unmarshall(resultDes, 0, resultDes.length);

				// unmarshall leaves the read position at the end of the data, so it is rewound
				// before readParcelable.
				parcel.setDataPosition(0);
			}

			// This is also true when decoding gives null or zero bytes. The error code is then
			// replaced with "010035" and no result entry is added.
			if (parcel.dataSize() == 0) {

				resultBundle.putString("errorCode",
						"010035");

				parcel.recycle();

				return resultBundle;
			}
		}

		// Chooses the result class by command type. For example, type 0 reads InitResult, while
		// types 8, 9 and 14 all read VendorPayStatusResult.
		switch (type) {


			case 0:

				resultItem = (InitResult) parcel.readParcelable(InitResult.class
						.getClassLoader());
				break;

			case 1:

				resultItem = (EncryptDataResult) parcel.readParcelable(EncryptDataResult.class
						.getClassLoader());
				break;

			case 2:

				resultItem = (GetEncryptDataResult) parcel.readParcelable(GetEncryptDataResult.class
						.getClassLoader());
				break;


			case 6:

				resultItem = (AcquireSeAppListResult) parcel
						.readParcelable(AcquireSeAppListResult.class
								.getClassLoader());
				break;



			case 8:
			case 9:
			case 14:

				resultItem = (VendorPayStatusResult) parcel.readParcelable(VendorPayStatusResult.class
						.getClassLoader());
				break;


			case 10:
				resultItem = (OnlinePaymentVerifyResult) parcel.readParcelable(OnlinePaymentVerifyResult.class
						.getClassLoader());
				break;

			case 11:
				resultItem = (PinRequestResult) parcel.readParcelable(PinRequestResult.class
						.getClassLoader());
				break;


			case 17:
				resultItem = (TransactionDetailsResult) parcel.readParcelable(TransactionDetailsResult.class
						.getClassLoader());
				break;

			case 18:
				resultItem = (MessageDetailsResult) parcel.readParcelable(MessageDetailsResult.class
						.getClassLoader());
				break;

			case 15:
				resultItem = (GetSeIdResult) parcel.readParcelable(GetSeIdResult.class
						.getClassLoader());
				break;

			case 16:
				resultItem = (AddCardResult) parcel.readParcelable(AddCardResult.class
						.getClassLoader());
				break;

			case 12:
				resultItem = (PayResultNotifyResult) parcel.readParcelable(PinRequestResult.class
						.getClassLoader());
				break;

			default:
				// 未知类型：原样返回收到的数据
				parcel.recycle();

				// Unknown types get the incoming bundle back as it is, so its "result" stays
				// undecoded and no parsed item is added.
				return bundle;
		}

		parcel.recycle();

		// Callers find the parsed object under "result", next to the "errorCode" copied earlier.
		resultBundle.putParcelable("result", resultItem);

		return resultBundle;

	}

}
