/*
 * Holds one page of followed products, each with its price, transfer amount, months and remaining
 * count, paged by int counters.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class UserFollowProductBean extends BaseBean {

	public UserFollowProductData data;
	public class UserFollowProductModel{

		public String count;
		public String cycle;//周期
		public String expectProfit;//预估回报
		public String firstPicture;
		public String id;
		public String pendMonth;//待饲养月份
		public String pendRaiseMonth;//待饲养月份
		public String productName;
		public String singlePrice;//单价
		public String turnMoney;//转让金额
		public String varietiesName;//品种名字
		public String turnNum;
		/**
		 * surNum is an int, as in HomeIndexTurnProductModel, while turnNum is a string.
		 */
		public int surNum;
	}

	public class UserFollowProductData{
		public int currPage;//当前页，默认第一页
		public ArrayList<UserFollowProductModel> list;
		public int pageSize;
		public int totalCount;//总记录数
		public int totalPage;//总页数
	}
}
