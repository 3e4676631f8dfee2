/*
 * Holds one page of notices: each NoticeModel has sender and receiver ids, a nickname, title,
 * content and times, and NoticeData pages them.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class NoticeBean extends BaseBean {

	public NoticeData data;
	public class NoticeModel{

		public String content;
		public String createTime;
		public String fromUserId;
		public String id;
		public String nickName;
		public int pageNo;
		public int pageSize;
		public String startOfPage;
		public String title;
		public String toUserId;
		public String updateTime;

	}

	public class NoticeData{
		/**
		 * All paging fields here are ints, unlike those in MyBillBean, so unset ones read 0.
		 */
		public int currPage;//当前页，默认第一页
		public ArrayList<NoticeModel> list;
		public int pageSize;
		public int totalCount;//总记录数
		public int totalPage;//总页数
	}
}
