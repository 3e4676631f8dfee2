/*
 * Holds the full detail of one transfer product under data: prices, profit fields, months raised
 * and pending, costs, links, counts and a picture list. Most fields are strings.
 * alreadyRaiseMonth, followId, turnNum and surNum are ints, which read 0 when absent, so 0 cannot
 * signal a missing value. The picture list stays null rather than empty when unset.
 */
package com.online.store.mystore.model;

import java.util.List;

public class TransferDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String varietiesName;
        public String monitorUrl;
        public String agreeUrl;
        public String shareUrl;
        public String maxProfit;
        public String turnMoney;
        public String orderNo;

        public String id;
        public String farmersName;//养殖场
        public String name;//产品名
        public String raisePrice;//饲养费(单头牛/月）
        public String cycle;
        public String insuranceUrl;
        public String weighPriceTotal;//称重总费用
        public String firstPicture;
        public String singlePrice;//单价
        public String varieties;
        public String state;

        public String alreadyRaisePrice;//已饲养费
        public String auditId;//到期收益
        public String detailAleadyMoney;//已总费
        public String count;//牛数
        public String minProfit;
        public String weighPrice;
        public String turnProductDetails;

        /**
         * alreadyRaiseMonth is an int, while pendRaiseMonth below is a string, so adding the two
         * needs parsing.
         */
        public int alreadyRaiseMonth;

        public String pendRaisePrice;
        public String pendRaiseMonth;

        public String cycleStart;

        public String turnUserId;
        /**
         * followId is an int, so 0 is both its default and any real zero.
         */
        public int followId;
        /**
         * Each PictureArrayBean keeps url and picSort as strings, so ordering pictures by picSort
         * needs parsing first.
         */
        public List<PictureArrayBean> pictureArray;
        public String expectProfit;

        /**
         * turnNum and surNum are ints here, though TurnProductModel holds both as strings.
         */
        public int turnNum;
        public String profitType;
        public String type;

        public String farmersId;

        public int surNum;
        public String fixedProfit;
        public String isHot;
        public String invalidTime;
        public String createTime;

        public String cycleEnd;
        public String updateTime;
        public String minMoney;

        public static class PictureArrayBean {
            public String picSort;
            public String createTime;
            public String id;
            public String pageNo;
            public String pageSize;
            public String type;
            public String startOfPage;
            public String uId;
            public String updateTime;
            public String url;
        }
    }

}
