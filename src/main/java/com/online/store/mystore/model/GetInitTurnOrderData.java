/*
 * Holds the initial data for a transfer order: one TurnDataBean under data.turnData, plus the
 * inherited status fields. GetInitTurnOrderDataWithAddress reuses TurnDataBean for its own
 * turnData field, so changing this class changes both.
 */
package com.online.store.mystore.model;

public class GetInitTurnOrderData extends BaseBean
{
    public static class DataBean {
        /**
         * Forty-four fields, all Strings, covering prices, profits, cycle dates, links and order
         * identifiers. Amounts must be parsed before any arithmetic, and a parse will fail on null
         * or on non-numeric text.
         */
        public static class TurnDataBean {
            public String createTime;
            public String insuranceUrl;
            public String updateTime;
            public String pendRaisePrice;
            public String maxProfit;
            public String maxProfitMoney;
            public String cycleStart;
            public String varietiesName;
            public String alreadyRaisePrice;
            public String minProfit;
            public String minProfitMoney;
            public String turnUserId;
            public String pendRaiseMonth;
            public String cycle;
            public String singlePrice;
            public String monitorUrl;
            public String minMoney;
            public String isHot;
            public String weighPriceTotal;
            public String weighPrice;
            public String fixedProfit;
            public String fixedProfitMoney;
            public String orderNo;
            public String farmersId;
            public String raisePrice;
            public String cycleEnd;
            /**
             * surNum is a String here, whereas GetIndexTurnProDataBean.ListBean keeps it as an
             * int.
             */
            public String surNum;
            public String state;
            public String type;
            public String invalidTime;
            public String id;
            public String profitType;
            public String turnMoney;
            public String farmersName;
            public String firstPicture;
            public String expectProfit;
            public String turnNum;
            public String agreeUrl;
            public String varieties;
            public String name;
            public String auditId;
            public String count;
            public String alreadyRaiseMonth;
            public String nextPayTime;
        }
        public TurnDataBean turnData;
    }
    public DataBean data;
}
