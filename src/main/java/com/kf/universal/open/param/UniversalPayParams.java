package com.kf.universal.open.param;

/**
 * The order a payment is for, as the pay flow is given it.
 */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
