/*
 * Describes one ear-tag record with the same fields as TransferEarconsBean.DataBean, but it does
 * not extend BaseBean.
 */
package com.online.store.mystore.model;

public class ProductEarconsWeightBean {

    public String id;
    public String earconId;
    public String orderId;
    public String productId;
    public String productType;
    public String farmersId;
    public String createTime;
    public String type;
    public String state;
    public String scanTime;

    /**
     * isChecked reads false until it is set.
     */
    public boolean isChecked;


}
