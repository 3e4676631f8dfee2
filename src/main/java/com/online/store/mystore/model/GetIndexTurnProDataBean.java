/*
 * Holds one page of transfer listings under data, each entry with product, price, cycle and
 * remaining-quantity fields.
 */
package com.online.store.mystore.model;

import java.util.List;

public class GetIndexTurnProDataBean extends BaseBean
{
    public static class DataBean {
        public String totalCount;
        public String pageSize;
        /**
         * totalPage is an int, while totalCount, pageSize and currPage are Strings and need
         * parsing before arithmetic.
         */
        public int totalPage;
        public String currPage;
        public List<ListBean> list;

        public static class ListBean {
            public String cycle;
            public String count;
            public String id;
            public String turnMoney;
            public String varietiesName;
            public String expectProfit;
            public String pendRaiseMonth;
            public String pendMonth;
            public String productName;
            public String singlePrice;
            /**
             * surNum is an int here, so a missing value reads as 0 rather than null.
             */
            public int surNum;
            public String firstPicture;
        }
    }

    public DataBean data;
}
