/*
 * The answer's values sit in the Bundle that TsmData holds. CREATOR restores an instance from a
 * Parcel with the private constructor, and builds arrays with the array constructor.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The transaction details of a card (request type 17).
 */
public class TransactionDetailsResult extends TsmData {
    public static final Creator<TransactionDetailsResult> CREATOR = creator(TransactionDetailsResult::new, TransactionDetailsResult[]::new);

    public TransactionDetailsResult(Bundle values) {
        super(values);
    }

    private TransactionDetailsResult(Parcel in) {
        super(in);
    }
}
