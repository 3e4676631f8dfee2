/*
 * Holds one page of bill records: data carries the paging counters and the list, and each
 * MyBillModel is one transaction with its amounts and order info as strings.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class MyBillBean extends BaseBean {

	public MyBillData data;
	public class MyBillModel{
		public String backAmount;
		public String createTime;//交易时间
		public String firstPicture;//商品图片
		public String orderName;
		public String orderNo;
		public String pageNo;
		public String pageSize;
		public String payDescription;//交易信息
		public String payMoney;//交易金额
		public String profitAmount;
		public String startOfPage;
	}

	public class MyBillData{
		public String currPage;//当前页，默认第一页
		public ArrayList<MyBillModel> list;
		public String pageSize;
		public String totalCount;//总记录数
		/**
		 * totalPage is the only int among the paging fields; currPage, pageSize and totalCount are
		 * strings and need parsing before they are compared with it.
		 */
		public int totalPage;//总页数
	}
}
