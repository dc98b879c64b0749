/*
 * Holds fixed integer identifiers for the pages of a sign flow in a nested Page class; the values
 * are not sequential.
 */
package com.didi.payment.sign.sdk.open.codes;

public class SignFlow {

    public static class Page {

        public static final int pageMain = 1;

        public static final int pageAuth = 13;

        public static final int pageConfirm = 36;

        public static final int pageBind = 24;

        public static final int pagePay = 28;

    }

}
