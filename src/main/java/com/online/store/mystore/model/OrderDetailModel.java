/*
 * Describes one animal row within an order, keyed by earconId, with an isCheck flag that reads
 * false until set.
 */
package com.online.store.mystore.model;

public class OrderDetailModel {

	public boolean isCheck;//是否被选中

	public String earconId;
	public String id;
	public String orderId;
	public String productId;
	public String state;
}
