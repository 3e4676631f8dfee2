/*
 * Holds an activity page nested three deep, data → dataWeb → data → list. DataWeb carries its own
 * code, message and success values, apart from the outer bean.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class SysActivityBean extends BaseBean {

	public SysActivityData data;

	public class Data{
		public int currPage;//当前页，默认第一页
		public ArrayList<ActivityModel> list;
		public int pageSize;
		public int totalCount;//总记录数
		public int totalPage;//总页数
	}

	public class DataWeb {
		public String code;
		public String message;
		public boolean success;
		public Data data;
	}
	public class SysActivityData{
		/**
		 * userFollowData holds Strings here, while HomeDataBean keeps the same name as an Integer
		 * list.
		 */
		public ArrayList<String> userFollowData;
		public DataWeb dataWeb;
	}
}
