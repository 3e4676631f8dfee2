/*
 * Gathers one order's detail view under data: the order, its product or transfer product,
 * per-animal detail rows, and the fee and return totals as strings.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class OrderDetailBean extends BaseBean {

	public OrderDetailData data;

	public class OrderDetailData{
		public ArrayList<OrderDetailModel> orderDetails;
		public OrderModel order;
		public ProductModel product;
		/**
		 * product and turnProduct sit side by side, so readers must check which one is filled
		 * before using it.
		 */
		public TurnProductModel turnProduct;
		public String currentAmount;
		public String claimAmount;//理赔费用
		public String raiseAmount;//饲养费用
		public String weighAmount;//称重费用
		public String expectAmount;//预期总收益
	}

}
