/*
 * Three integer page states plus a shared, mutable current state; the forward reference to
 * STATE_NORMAL works because it is a compile-time constant.
 */
package com.online.store.mystore.constant;

public class PageStatus {
    /**
     * 默认为正常状态
     */
    public static int currentState = PageStatus.STATE_NORMAL;

    public final static int STATE_NORMAL = 1;
    public final static int STATE_LOADING = 2;
    public final static int STATE_ERROR = 3;

}
