/*
 * Carries a weighing history under data.weighingHistoryMsg, each entry holding a time and a weight
 * as strings. Entries implement Parcelable so they can travel in an Android Bundle or Intent.
 * Because the list is declared as a concrete ArrayList, it matches the Bundle and Intent methods
 * that take ArrayList<? extends Parcelable>.
 */
package com.online.store.mystore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetWeighingHistoryByEarconIdBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public ArrayList<WeighingHistoryMsgBean> weighingHistoryMsg;

        public static class WeighingHistoryMsgBean implements Parcelable {
            public String weigh_time;
            public String weight;

            /**
             * Android rebuilds entries through this CREATOR, which hands each Parcel to the
             * protected Parcel constructor below.
             */
            public static final Creator<WeighingHistoryMsgBean> CREATOR = new Creator<WeighingHistoryMsgBean>() {
                @Override
                public WeighingHistoryMsgBean createFromParcel(Parcel in) {
                    return new WeighingHistoryMsgBean(in);
                }

                @Override
                public WeighingHistoryMsgBean[] newArray(int size) {
                    return new WeighingHistoryMsgBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order, weigh_time then weight, must match the reads in the Parcel
                // constructor, or the two values come back swapped.
                dest.writeString(weigh_time);
                dest.writeString(weight);
            }

            protected WeighingHistoryMsgBean(Parcel in) {
                weigh_time = in.readString();
                weight = in.readString();
            }

            /**
             * The no-arg constructor leaves both fields null.
             */
            public WeighingHistoryMsgBean() {
            }
        }
    }
}
