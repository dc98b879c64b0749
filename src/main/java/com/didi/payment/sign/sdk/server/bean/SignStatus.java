package com.didi.payment.sign.sdk.server.bean;

/**
 * The sign state the pay server reports; status holds a SignStatusCode.
 */
public class SignStatus {
    public int errno;
    public String errmsg;
    public int status;
}
