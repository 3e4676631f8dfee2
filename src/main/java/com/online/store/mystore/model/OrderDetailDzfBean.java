package com.online.store.mystore.model;

public class OrderDetailDzfBean extends BaseBean {

	public OrderDetailDzfData data;
	public class OrderDetailDzfData {
		/**
		 * alreadyRaiseMonth, claimNum and payType are ints and read 0 when unset, weighPrice is a
		 * double, while cycle and the other money fields are Strings.
		 */
		public int alreadyRaiseMonth;//已饲养
		public String alreadyRaisePrice;
		public String backAmount;
		public int claimNum;
		public String createTime;
		public String currentRate;//当前费率
		public String cycle;
		public String cycleEnd;//周期止
		/**饲养周期开始**/
		public String cycleStart;//周期起
		public String firstPicture;
		public String fixedProfit;//固定年收益率
		/**固定年收益**/
		public String fixedProfitMoney;
		public String id;
		public String maxProfit;//浮动最大年收益率
		/**浮动最大年收益额**/
		public String maxProfitMoney;
		public String minProfit;//浮动最小年收益率
		/**浮动最小年收益额**/
		public String minProfitMoney;

		public String nextPayTime;
		public String orderAmount;
		/**订单编号**/
		public String orderNo;

		public String payAmount;
		public int payType;
		/**待付饲养费**/
		public String pendRaisePrice;
		public String productId;
		public String productName;
		/**0固定1浮动**/
		public String profitType;
		public String raisePrice;
		/**单只牛价格**/
		public String singlePrice;

		public String state;
		public String turnNum;
		public String userId;
		/**品种**/
		public String varietyName;
		/**称重单价 元**/
		public double weighPrice;
		public String weighPriceTotal;
	}

}
