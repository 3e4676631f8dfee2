/*
 * Holds one problem entry in full, adding content to the id, name and times seen in ProblemBean's
 * list items.
 */
package com.online.store.mystore.model;

public class ProblemDetailBean extends BaseBean {

	public ProblemDetailData data;
	public class ProblemDetailData{
		public String content;
		public String createTime;
		public String id;
		public String name;
		public String updateTime;

	}
}
