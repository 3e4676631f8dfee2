/*
 * Holds one page of problem entries, each with an id, a name and times; ProblemData pages them
 * with int counters that read 0 when unset.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class ProblemBean extends BaseBean {

	public ProblemData data;
	public class ProblemModel{

		public String createTime;
		public String id;
		public String name;
		public String pageNo;
		public String pageSize;
		public String startOfPage;
		public String updateTime;

	}

	public class ProblemData{
		public int currPage;//当前页，默认第一页
		public ArrayList<ProblemModel> list;
		public int pageSize;
		public int totalCount;//总记录数
		public int totalPage;//总页数
	}
}
