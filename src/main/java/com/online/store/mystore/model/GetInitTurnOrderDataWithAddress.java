/*
 * Holds the initial data for a transfer order together with the user's addresses, plus the
 * inherited status fields. data.turnData carries the order details and data.userAddressData holds
 * zero or more addresses.
 */
package com.online.store.mystore.model;

import java.util.List;

public class GetInitTurnOrderDataWithAddress extends BaseBean
{
    public static class DataBean {
        /**
         * Declared with GetInitTurnOrderData's TurnDataBean, not with the TurnDataBean nested
         * below. This field therefore also carries maxProfitMoney, minProfitMoney and
         * fixedProfitMoney.
         */
        public GetInitTurnOrderData.DataBean.TurnDataBean turnData;
        public List<UserAddressDataBean> userAddressData;

        /**
         * Address record with fifteen String fields. It has the same field names as
         * ConfirmOrderBean.DataBean.UserAddressListBean but is a separate, non-Parcelable type.
         */
        public static class UserAddressDataBean {
            public String areaName;
            public String mobile;
            public String cityCode;
            public String provinceCode;
            public String state;
            public String address;
            public String updateTime;
            public String provinceName;
            public String userId;
            public String areaCode;
            public String cityName;
            public String collectName;
            public String createTime;
            public String id;
            public String isDefault;
        }

        /**
         * Separate type from the one turnData uses. It has forty-one String fields and lacks
         * maxProfitMoney, minProfitMoney and fixedProfitMoney.
         */
        public static class TurnDataBean {
            public String agreeUrl;
            public String insuranceUrl;
            public String maxProfit;
            public String cycle;
            public String monitorUrl;
            public String isHot;
            public String weighPrice;
            public String weighPriceTotal;
            public String fixedProfit;
            public String farmersId;
            public String raisePrice;
            public String state;
            public String type;
            public String invalidTime;
            public String varietiesName;
            public String alreadyRaiseMonth;
            public String alreadyRaisePrice;
            public String minProfit;
            public String turnUserId;
            public String pendRaiseMonth;
            public String orderNo;
            public String singlePrice;
            public String surNum;
            public String minMoney;
            public String id;
            public String profitType;
            public String name;
            public String farmersName;
            public String expectProfit;
            public String turnMoney;
            public String turnNum;
            public String varieties;
            public String count;
            public String cycleStart;
            public String firstPicture;
            public String updateTime;
            public String auditId;
            public String pendRaisePrice;
            public String cycleEnd;
            public String createTime;
            public String nextPayTime;
        }
    }

    public DataBean data;
}
