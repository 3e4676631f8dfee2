/*
 * Carries one vrfCodeId string under data.
 */
package com.online.store.mystore.model;

public class SendUserVrfCodeRBean extends BaseBean {

	public DataBean data;

	public static class DataBean {
		public String vrfCodeId;
	}
}
