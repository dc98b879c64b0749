package com.kf.universal.auth.api.verify.bean;

/**
 * The pay server's answer to a channel bind: the url of the channel's bind page.
 */
public class BindUrlBean {
    public int errno;
    public String errmsg;
    public String url;
}
