/*
 * Holds a product detail view under data: the product, its pictures, tags, claim members with a
 * count, and an environment snapshot, plus the inherited status fields. Every nested type is a
 * static class, so each can be created on its own. The types mirror others in this package but are
 * distinct, so values cannot be assigned across them without copying.
 */
package com.online.store.mystore.model;

import java.util.List;

public class GetProductDetailByIdBean extends BaseBean
{
    public static class DataBean {
        /**
         * Same shape as EnvironmentInfoBean.EnvironmentInfoData (a body list of String readings
         * plus a head with msg and ret), but it is its own type.
         */
        public static class EnvironmentMsgBean {
            public static class BodyBean {
                public String beam;
                public String ch4;
                public String co2;
                public String h2s;
                public String humidity;
                public String nh3;
                public String so2;
                public String temperature;
                public String time;
            }

            public static class HeadBean {
                public String msg;
                public String ret;
            }

            public List<BodyBean> body;
            public HeadBean head;
        }

        /**
         * Unlike the all-String product beans elsewhere, this one uses numeric types for cycle,
         * surNum, count and followId (int) and expectProfit (double). Missing values therefore
         * read as 0, not null.
         */
        public static class ProductBean {
            public String agreeUrl;
            public String createTime;
            public String shareUrl;
            public String maxProfit;
            public int cycle;
            public String cycleEnd;
            public String monitorUrl;
            public String isHot;
            public String cycleStart;
            public String weighPrice;
            public String fixedProfit;
            public String farmersId;
            public String raisePrice;
            public String effectiveTime;
            public String state;
            public String type;
            public String varietyName;
            public String id;
            public String profitType;
            public String name;
            public String farmersName;
            /**
             * Stored as a double, so it can pick up binary rounding. For example, 0.1 is held only
             * approximately.
             */
            public double expectProfit;
            public String firstPicture;
            public int surNum;
            public String productDetails;
            public int count;
            public String updateTime;
            public String singlePrice;
            public String publishTime;
            public String minMoney;
            public String minProfit;
            public String varieties;
            public int followId;
        }

        public List<ProductEarconsBean> productEarcons;
        public List<PictureInfosBean> pictureInfos;

        public static class PictureInfosBean {
            public String updateTime;
            public String picSort;
            public String id;
            public String type;
            public String url;
            public String uId;
            public String createTime;
        }

        public static class ProductEarconsBean {
            public String orderId;
            public String farmersId;
            public String type;
            public String createTime;
            public String id;
            /**
             * Boolean flag, which reads as false when it is not set.
             */
            public boolean isChecked;
            public String earconId;
            public String productId;
            public String productType;
            public String state;
            public String scanTime;
        }

        public List<ClaimMembersBean> claimMembers;
        public EnvironmentMsgBean environmentMsg;
        public ProductBean product;

        /**
         * Field names use snake_case, unlike the rest of the package. All three values are
         * Strings.
         */
        public static class ClaimMembersBean {

            public String claim_num;
            public String user_name;
            public String user_picture;
        }

        /**
         * Count held as a String, separate from the claimMembers list, so it need not equal that
         * list's size.
         */
        public String claimMembersCount;
    }
    public DataBean data;
}
