/*
 * Holds an order confirmation made of amounts, a product and the user's addresses, plus the
 * inherited status fields. DataBean, ProductBean and UserAddressListBean are each Parcelable, so a
 * DataBean can be passed between Android components as one object graph. When DataBean is written,
 * it writes its own strings, then hands the nested product to ProductBean.writeToParcel, then
 * writes the address list through UserAddressListBean.writeToParcel. Reading runs the same path in
 * reverse through each CREATOR. The outer ConfirmOrderBean itself is not Parcelable; only its data
 * travels.
 */
package com.online.store.mystore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfirmOrderBean extends BaseBean
{

    /**
     * Parcelable, so it can travel in an Intent or Bundle. DataBean(Parcel) must read fields in
     * exactly the order writeToParcel writes them.
     */
    public static class DataBean implements Parcelable
    {
        /**
         * Returns 0 because no field holds a file descriptor, which is the only special content
         * this flag reports.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes eight strings, then the nested product, then two more strings, then the address
         * list. DataBean(Parcel) must consume values in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // writeString accepts null and readString gives null back, so unset string fields
            // survive the round trip as null.
            dest.writeString(this.claimAmount);
            dest.writeString(this.productID);
            dest.writeString(this.expectProfit);
            dest.writeString(this.orderAmount);
            dest.writeString(this.payRaiseMonth);
            dest.writeString(this.profitType);
            dest.writeString(this.claimNums);
            dest.writeString(this.pendRaisePrice);
            // Records the product's class name and then its fields, and passes the caller's flags
            // on to ProductBean.writeToParcel.
            dest.writeParcelable(this.product, flags);
            dest.writeString(this.raiseAmount);
            dest.writeString(this.weighAmount);
            // Writes the list length and then each address through its own writeToParcel, without
            // class names, so the reader must be given UserAddressListBean.CREATOR.
            dest.writeTypedList(this.userAddressList);
        }

        /**
         * No-arg constructor for building an instance in code. All fields start null.
         */
        public DataBean()
        {
        }

        /**
         * Rebuilds a DataBean from a parcel written by writeToParcel. Protected so that outside
         * code goes through CREATOR.
         */
        protected DataBean(Parcel in)
        {
            this.claimAmount = in.readString();
            this.productID = in.readString();
            this.expectProfit = in.readString();
            this.orderAmount = in.readString();
            this.payRaiseMonth = in.readString();
            this.profitType = in.readString();
            this.claimNums = in.readString();
            this.pendRaisePrice = in.readString();
            // readParcelable needs a class loader that can find ProductBean to load the class name
            // written before the product's fields.
            this.product = in.readParcelable(ProductBean.class.getClassLoader());
            this.raiseAmount = in.readString();
            this.weighAmount = in.readString();
            // Rebuilds the list with UserAddressListBean.CREATOR. The result is an ArrayList,
            // whatever List type was written.
            this.userAddressList = in.createTypedArrayList(UserAddressListBean.CREATOR);
        }

        /**
         * Android locates this public static final field named CREATOR to rebuild DataBean objects
         * from a parcel. Renaming it or making it non-static breaks unparceling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>()
        {
            @Override
            public DataBean createFromParcel(Parcel source)
            {
                return new DataBean(source);
            }

            // Used when a parcel holds an array of DataBean. It returns an array of null slots for
            // Parcel to fill.
            @Override
            public DataBean[] newArray(int size)
            {
                return new DataBean[size];
            }
        };

        /**
         * Product snapshot nested in an order confirmation. It writes and reads thirty fields, all
         * Strings, including numeric-looking ones such as surNum and count.
         */
        public static class ProductBean implements Parcelable
        {
            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                // Order matters here, not field declaration order. For example, if count and
                // createTime were swapped on only one side, each field would receive the other's
                // text after a round trip.
                dest.writeString(this.count);
                dest.writeString(this.createTime);
                dest.writeString(this.cycle);
                dest.writeString(this.cycleEnd);
                dest.writeString(this.cycleStart);
                dest.writeString(this.effectiveTime);
                dest.writeString(this.expectProfit);
                dest.writeString(this.farmersId);
                dest.writeString(this.farmersName);
                dest.writeString(this.firstPicture);
                dest.writeString(this.fixedProfit);
                dest.writeString(this.id);
                dest.writeString(this.isHot);
                dest.writeString(this.maxProfit);
                dest.writeString(this.minMoney);
                dest.writeString(this.minProfit);
                dest.writeString(this.monitorUrl);
                dest.writeString(this.name);
                dest.writeString(this.productDetails);
                dest.writeString(this.profitType);
                dest.writeString(this.publishTime);
                dest.writeString(this.raisePrice);
                dest.writeString(this.singlePrice);
                dest.writeString(this.state);
                dest.writeString(this.surNum);
                dest.writeString(this.type);
                dest.writeString(this.updateTime);
                dest.writeString(this.varieties);
                dest.writeString(this.varietyName);
                dest.writeString(this.weighPrice);
            }

            public ProductBean()
            {
            }

            /**
             * Reads the thirty strings in exactly the sequence writeToParcel emits them, starting
             * with count and ending with weighPrice.
             */
            protected ProductBean(Parcel in)
            {
                this.count = in.readString();
                this.createTime = in.readString();
                this.cycle = in.readString();
                this.cycleEnd = in.readString();
                this.cycleStart = in.readString();
                this.effectiveTime = in.readString();
                this.expectProfit = in.readString();
                this.farmersId = in.readString();
                this.farmersName = in.readString();
                this.firstPicture = in.readString();
                this.fixedProfit = in.readString();
                this.id = in.readString();
                this.isHot = in.readString();
                this.maxProfit = in.readString();
                this.minMoney = in.readString();
                this.minProfit = in.readString();
                this.monitorUrl = in.readString();
                this.name = in.readString();
                this.productDetails = in.readString();
                this.profitType = in.readString();
                this.publishTime = in.readString();
                this.raisePrice = in.readString();
                this.singlePrice = in.readString();
                this.state = in.readString();
                this.surNum = in.readString();
                this.type = in.readString();
                this.updateTime = in.readString();
                this.varieties = in.readString();
                this.varietyName = in.readString();
                this.weighPrice = in.readString();
            }

            /**
             * CREATOR is found by DataBean(Parcel) through the class loader that readParcelable is
             * given.
             */
            public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>()
            {
                @Override
                public ProductBean createFromParcel(Parcel source)
                {
                    return new ProductBean(source);
                }

                @Override
                public ProductBean[] newArray(int size)
                {
                    return new ProductBean[size];
                }
            };
            /**
             * Every field here is a String, unlike GetProductsByPageBean.ProductsBean, which
             * writes surNum as an int. Parcels of the two classes are therefore not
             * interchangeable.
             */
            public String count;
            public String createTime;
            public String cycle;
            public String cycleEnd;
            public String cycleStart;
            public String effectiveTime;
            public String expectProfit;
            public String farmersId;
            public String farmersName;
            public String firstPicture;
            public String fixedProfit;
            public String id;
            public String isHot;
            public String maxProfit;
            public String minMoney;
            public String minProfit;
            public String monitorUrl;
            public String name;
            public String productDetails;
            public String profitType;
            public String publishTime;
            public String raisePrice;
            public String singlePrice;
            public String state;
            public String surNum;
            public String type;
            public String updateTime;
            public String varieties;
            public String varietyName;
            public String weighPrice;
        }

        /**
         * One of the user's addresses inside an order confirmation, written and read as fifteen
         * strings. It is the element type of userAddressList.
         */
        public static class UserAddressListBean implements Parcelable
        {
            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                // The write order starts with address and then runs alphabetically through userId.
                // The constructor below reads in that same order.
                dest.writeString(this.address);
                dest.writeString(this.areaCode);
                dest.writeString(this.areaName);
                dest.writeString(this.cityCode);
                dest.writeString(this.cityName);
                dest.writeString(this.collectName);
                dest.writeString(this.createTime);
                dest.writeString(this.id);
                dest.writeString(this.isDefault);
                dest.writeString(this.mobile);
                dest.writeString(this.provinceCode);
                dest.writeString(this.provinceName);
                dest.writeString(this.state);
                dest.writeString(this.updateTime);
                dest.writeString(this.userId);
            }

            public UserAddressListBean()
            {
            }

            /**
             * Reads the fifteen strings in the write order. Adding a field means adding it at the
             * same position on both sides.
             */
            protected UserAddressListBean(Parcel in)
            {
                this.address = in.readString();
                this.areaCode = in.readString();
                this.areaName = in.readString();
                this.cityCode = in.readString();
                this.cityName = in.readString();
                this.collectName = in.readString();
                this.createTime = in.readString();
                this.id = in.readString();
                this.isDefault = in.readString();
                this.mobile = in.readString();
                this.provinceCode = in.readString();
                this.provinceName = in.readString();
                this.state = in.readString();
                this.updateTime = in.readString();
                this.userId = in.readString();
            }

            /**
             * Passed to createTypedArrayList in DataBean(Parcel) to rebuild each list element.
             */
            public static final Creator<UserAddressListBean> CREATOR = new Creator<UserAddressListBean>()
            {
                @Override
                public UserAddressListBean createFromParcel(Parcel source)
                {
                    return new UserAddressListBean(source);
                }

                @Override
                public UserAddressListBean[] newArray(int size)
                {
                    return new UserAddressListBean[size];
                }
            };
            public String address;
            public String areaCode;
            public String areaName;
            public String cityCode;
            public String cityName;
            public String collectName;
            public String createTime;
            public String id;
            public String isDefault;
            public String mobile;
            public String provinceCode;
            public String provinceName;
            public String state;
            public String updateTime;
            public String userId;
        }

        /**
         * These fields are declared in a different order from the one they are parcelled in. Only
         * the order inside writeToParcel and DataBean(Parcel) must match.
         */
        public String claimAmount;
        public String productID;
        public String expectProfit;
        public String orderAmount;
        public String payRaiseMonth;
        public String profitType;
        public String claimNums;
        public String pendRaisePrice;
        /**
         * Parcelled as a nested Parcelable between pendRaisePrice and raiseAmount.
         */
        public ProductBean product;
        public String raiseAmount;
        public String weighAmount;
        /**
         * Parcelled last, as a typed list. After unparceling it holds an ArrayList.
         */
        public List<UserAddressListBean> userAddressList;
    }

    /**
     * The parcelable payload. Pass this field rather than the enclosing ConfirmOrderBean, which
     * does not implement Parcelable.
     */
    public DataBean data;
}
