package com.kf.universal.auth.api.verify.bean;

/**
 * The pay server's answer to the channel list request; errno 0 means success.
 */
public class VerifyBean {
    public int errno;
    public String errmsg;
}
