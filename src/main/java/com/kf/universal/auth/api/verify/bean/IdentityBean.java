package com.kf.universal.auth.api.verify.bean;

/**
 * The pay server's answer to an identity verification; errno 0 means verified.
 */
public class IdentityBean {
    public int errno;
    public String errmsg;
}
