/*
 * Carries a payNo and orderNo pair under data, both as strings.
 */
package com.online.store.mystore.model;

public class InsertOrderBean extends BaseBean{

	public DataBean data;

	public static class DataBean {
		public String payNo;
		public String orderNo;
	}

}
