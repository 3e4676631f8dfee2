/*
 * Holds one page of products under data, with pageCount and count, plus the inherited status
 * fields. Only ProductsBean is Parcelable, so single products can be passed between Android
 * components while the page wrapper cannot. ProductsBean has the same thirty fields as
 * ConfirmOrderBean.DataBean.ProductBean but parcels surNum as an int, so the parcel layouts
 * differ. Its writeToParcel and its Parcel constructor must stay in step value by value.
 */
package com.online.store.mystore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetProductsByPageBean extends BaseBean
{

    public static class DataBean {

        /**
         * Product entry that can be passed in an Intent or Bundle. It is rebuilt through CREATOR
         * from the values writeToParcel emits.
         */
        public static class ProductsBean implements Parcelable
        {

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents()
            {
                return 0;
            }

            /**
             * Writes twenty-nine strings and one int in a fixed sequence. The sequence, not the
             * field declaration order, is the contract with ProductsBean(Parcel).
             */
            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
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
                // surNum is the twenty-fifth value and the only one written with writeInt. If the
                // reader used readString at this position, it would misread the int bytes and
                // every later field would shift.
                dest.writeInt(this.surNum);
                dest.writeString(this.type);
                dest.writeString(this.updateTime);
                dest.writeString(this.varieties);
                dest.writeString(this.varietyName);
                dest.writeString(this.weighPrice);
            }

            public ProductsBean()
            {
            }

            /**
             * Reads the values back in writeToParcel's order. Protected so that other code goes
             * through CREATOR.
             */
            protected ProductsBean(Parcel in)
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
                // Must be readInt to match writeInt. A default 0 is read back as 0.
                this.surNum = in.readInt();
                this.type = in.readString();
                this.updateTime = in.readString();
                this.varieties = in.readString();
                this.varietyName = in.readString();
                this.weighPrice = in.readString();
            }

            /**
             * Android finds this public static final CREATOR by name when it unparcels a
             * ProductsBean or an array of them.
             */
            public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>()
            {
                @Override
                public ProductsBean createFromParcel(Parcel source)
                {
                    return new ProductsBean(source);
                }

                // Returns an array of null slots that Parcel fills when it reads an array of this
                // type.
                @Override
                public ProductsBean[] newArray(int size)
                {
                    return new ProductsBean[size];
                }
            };
            /**
             * Fields are declared in a different order from the one they are parcelled in, so
             * adding a field means editing writeToParcel and the constructor at the same position.
             */
            public String updateTime;
            public String state;
            public String type;
            public String maxProfit;
            public String farmersId;
            public String id;
            public String varietyName;
            public String profitType;
            public String monitorUrl;
            public String farmersName;
            public String count;
            public String isHot;
            /**
             * Primitive int, so an unset value is 0 and it needs no null check, unlike the String
             * fields.
             */
            public int surNum;
            public String firstPicture;
            public String minMoney;
            public String singlePrice;
            public String cycle;
            public String minProfit;
            public String effectiveTime;
            public String expectProfit;
            public String cycleEnd;
            public String raisePrice;
            public String fixedProfit;
            public String varieties;
            public String cycleStart;
            public String weighPrice;
            public String name;
            public String createTime;
            public String productDetails;
            public String publishTime;
        }

        /**
         * Page metadata kept as ints next to the product list. This wrapper is not Parcelable.
         */
        public int pageCount;
        public List<ProductsBean> products;
        public int count;
    }
    public DataBean data;
}
