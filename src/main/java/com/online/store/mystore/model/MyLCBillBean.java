/*
 * Holds one page of bill records tied to products, each MyLCBillModel carrying product, cycle,
 * rate, fee and amount fields as strings, paged by MyLCBillData.
 */
package com.online.store.mystore.model;

import java.util.List;

public class MyLCBillBean extends BaseBean {

	public MyLCBillData data;
	public class MyLCBillModel{

		public String alreadyRaiseMonth;//已经上市月份
		public String backAmount;//返还金额
		public String claimNum;
		public String createTime;
		public String currentRate;
		public String cycle;//周期
		public String firstPicture;
		public String fixedProfit;//固定年收益
		public String id;
		public String maxProfit;//浮动最大年回报
		public String minProfit;//浮动最小年回报
		public String monitorUrl;
		public String orderAmount;//订单总额
		public String orderNo;//订单编号
		public String payAmount;//实际支付
		public String productId;
		public String productName;
		/**
		 * By the codes noted here, 0 pairs with fixedProfit and 1 with minProfit and maxProfit.
		 */
		public String profitType;//0固定1浮动
		public String raisePrice;//饲养费用
		public String singlePrice;
		/**
		 * state is a string code, so it must be compared as text ("0" to "3"), not as an int.
		 */
		public String state;//0.待支付1.饲养中2.已到期3.已过期
		public String userId;
		public String varietyName;
		public String weighPrice;//称重费用
	}

	public class MyLCBillData{
		public String currPage;//当前页，默认第一页
		public List<MyLCBillModel> list;
		public String pageSize;
		public String totalCount;//总记录数
		public int totalPage;//总页数
	}
}
