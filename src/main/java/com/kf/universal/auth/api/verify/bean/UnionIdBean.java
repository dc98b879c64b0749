package com.kf.universal.auth.api.verify.bean;

/**
 * The WeChat unionId the common server gives for a login code; errno 0 means success.
 */
public class UnionIdBean {
    public int errno;
    public String errmsg;
    public String unionId;
}
