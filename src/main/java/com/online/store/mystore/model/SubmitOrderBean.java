/*
 * Describes an order after it is submitted: ids, old and new order numbers, amounts, months, fees
 * and a pay number, all as strings.
 */
package com.online.store.mystore.model;

public class SubmitOrderBean extends BaseBean {

	public DataBean data;

	public static class DataBean {
		public String alreadyRaiseMonth;
		public String alreadyRaisePrice;
		public String id;
		public String orderNo;
		public String oldOrderNo;
		public String userId;
		public String orderName;
		public String orderAmount;//订单总金额
		public String payAmount;//实付金额
		public String productId;
		public String state;
		public String weighPrice;
		public String nextPayTime;
		public String payNo;
		public String pendRaisePrice;
		public String claimNum;
		/**
		 * Unlike OrderModel, claimNum and pendRaiseMonth are strings here, so code copying between
		 * the two classes must convert.
		 */
		public String pendRaiseMonth;
		public String productType;
		public String profitType;
	}

}
