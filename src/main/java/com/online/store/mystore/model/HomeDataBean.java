/*
 * Holds the home screen payload under data: fan counts, a product list, a transfer-product list,
 * one activity, and the pay and profit figures as strings. The nested classes are non-static inner
 * classes, so creating one with new needs an enclosing HomeDataBean instance.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class HomeDataBean extends BaseBean {

    public HomeData data;

    public class HomeData{
        /**
         * This is a boxed Integer list, so an element may be null, and unboxing a null element
         * throws.
         */
        public ArrayList<Integer> userFollowData;//首页用户粉丝数据
        public ArrayList<HomeIndexProductModel> indexProduct;
        public ArrayList<HomeIndexTurnProductModel> indexTurnProduct;
        public IndexActivityModel indexActivity;
        public String userPayData;
        public String userProfitData;

    }

    /**
     * 最次双开牛
     **/
    public class HomeIndexProductModel{
        public String firstPicture;//首页图片
        public String id;
        public String name;
        public String count;//牛的头数
        public String surNum;//剩余可购买母牛头数
        public String singlePrice;//单价(元/公斤)
        public String cycle;//周期（月）
        public String expectProfit;//预估回报（%）
    }
    /**
     * 转牛
     **/
    public class HomeIndexTurnProductModel{
        public String firstPicture;
        public String id;
        public String productName;
        public String count;
        /**
         * surNum is an int here but a String in HomeIndexProductModel, so code copying between the
         * two must convert.
         */
        public int surNum;
        public String singlePrice;
        public String cycle;
        public String varietiesName;
        public String turnMoney;
        public String pendMonth;
        public String pendRaiseMonth;
        public String expectProfit;
    }

    /**
     * 活动
     **/
    public class IndexActivityModel{
        public String id;
        public String title;
        public String description;
        public String startOfPage;
        public String pageNo;
        public String pageSize;
        public String firstPicture;
        /**
         * state is the only int in the activity model and reads 0 when unset.
         */
        public int state;
        public String createTime;
        public String updateTime;

    }

}
