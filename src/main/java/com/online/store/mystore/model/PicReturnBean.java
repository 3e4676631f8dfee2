/*
 * A response whose data field is a single string rather than a nested object.
 */
package com.online.store.mystore.model;

public class PicReturnBean extends BaseBean {

    public String data;
}
