/*
 * A response whose data is one string, unlike the beans that nest a data object.
 */
package com.online.store.mystore.model;

public class SdkAliPayData extends BaseBean {

    public String data;
}
