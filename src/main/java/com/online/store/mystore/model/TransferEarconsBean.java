/*
 * data is a list of ear-tag records, not a single object, and it reads null when absent.
 */
package com.online.store.mystore.model;

import java.util.List;

public class TransferEarconsBean extends BaseBean {

	public List<DataBean> data;

	public static class DataBean {
        public String earconId;
        public String orderId;
        public String productId;
        public String farmersId;
        public String createTime;
        public String type;
        public String state;
        public String scanTime;

		/**
		 * isChecked reads false until set; the other fields match ProductEarconsWeightBean.
		 */
		public boolean isChecked;

		public String id;

		public String productType;
	}
}
