package com.didi.payment.sign.sdk.server.bean;

/**
 * The pay server's answer to a sign cancel; errno 0 means cancelled.
 */
public class SignCancelResult {
    public int errno;
    public String errmsg;
}
