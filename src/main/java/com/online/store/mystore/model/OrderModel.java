/*
 * Describes one order: its amounts, months raised and pending, raising fees, claim count, profit
 * type and state.
 */
package com.online.store.mystore.model;

public class OrderModel {

	/**
	 * payAmount is a double, while orderAmount and the other money fields are strings, so mixing
	 * them needs parsing.
	 */
	public double payAmount;//实际支付
	public String addressId;
	public String alreadyRaiseMonth;//已饲养（月）
	public String alreadyRaisePrice;//已支付饲养费
	public String backAmount;//返还金额
	public String bak;
	public int claimNum;//理赔数量
	public String createTime;
	public String financeDeal;
	public String id;
	public String invalidTime;
	public String nextPayTime;//下次支付时间
	public String orderAmount;//总金额
	public String orderName;
	public String orderNo;//订单编号
	public String overNum;
	/**
	 * pendRaiseMonth is an int here, but alreadyRaiseMonth is a string, so the two need converting
	 * before they can be added.
	 */
	public int pendRaiseMonth;//待饲养（月）
	public String pendRaisePrice;//待支付饲养费
	public String productId;
	public String productType;
	public String profitAmount;//收益
	public String profitType;//0固定1浮动
	/**
	 * state is a string code and must be compared as text.
	 */
	public String state;//0待付款1已付款,饲养中2已结束3已失效
	public String turnNum;
	public String updateTime;
	public String userId;
	public String weighPrice;

}
