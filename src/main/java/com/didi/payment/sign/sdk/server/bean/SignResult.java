package com.didi.payment.sign.sdk.server.bean;

/**
 * The pay server's answer to a sign request; errno 0 (SdkCodes.ResultCodes.success) means it
 * was taken.
 */
public class SignResult {
    public int errno;
    public String errmsg;
}
