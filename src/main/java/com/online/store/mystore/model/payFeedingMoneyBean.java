/*
 * Carries one payNo string under data, inside an inner class that needs an enclosing instance to
 * be built with new.
 */
package com.online.store.mystore.model;

public class payFeedingMoneyBean extends BaseBean {

	public payFeedingMoney data;
	public class payFeedingMoney{
		public String payNo;
	}
}
