/*
 * Stores the answer's values in TsmData's Bundle. CREATOR pairs the private Parcel constructor
 * with an array factory so that the bundle survives parceling.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;

import com.unionpay.tsmservice.data.TsmData;

/**
 * The message details of a card (request type 18).
 */
public class MessageDetailsResult extends TsmData {
    public static final Creator<MessageDetailsResult> CREATOR = creator(MessageDetailsResult::new, MessageDetailsResult[]::new);

    public MessageDetailsResult(Bundle values) {
        super(values);
    }

    private MessageDetailsResult(Parcel in) {
        super(in);
    }
}
