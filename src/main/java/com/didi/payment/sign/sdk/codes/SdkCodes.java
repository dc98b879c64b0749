/*
 * Groups integer result codes in a nested holder class: success is 0, and the other values mark
 * specific failure cases.
 */
package com.didi.payment.sign.sdk.codes;

public class SdkCodes {


    public static class ResultCodes {

        /**
         * Success code
         */
        public static final int success = 0;

        /**
         * Login expired
         */
        public static final int loginExpired = 10006;

        public static final int notBound = 10608;

        public static final int invalidParams = 101;
    }

}
