/*
 * Holds an animal's head and body record with the same outline as the retroactive details in
 * GetRetroactiveDetailsByEarconIdBean, but stands alone without BaseBean. Here diagnosis and
 * immuneRecord are untyped List<?>. EnvironmentBean and DisinfectionRecordBean declare no fields.
 * As a result, only the birth details, farms, feeding records and pictures are held as readable
 * values.
 */
package com.online.store.mystore.model;

import java.util.List;

public class TransferTurnBean {

    public BodyBean body;

    public HeadBean head;



    public static class BodyBean {

        public LivestockBean livestock;
        public FarmingBean farming;
        public String livestockPicture;

        public static class LivestockBean {
            public String variety;
            public String sex;
            public String idNumber;
            public String birthplace;
            public String birthWeight;
            public String birthday;
        }

        public static class FarmingBean {
            public String quarantinePicture;
            public EnvironmentBean environment;
            /**
             * The element type of these lists is unknown, so using an element needs a cast or a
             * type check.
             */
            public List<?> diagnosis;
            public List<?> immuneRecord;
            public DisinfectionRecordBean disinfectionRecord;
            public List<FarmsBean> farms;
            public List<FeedingRecordBean> feedingRecord;

            /**
             * Declares no fields, so it holds no environment values.
             */
            public static class EnvironmentBean {
            }

            public static class FeedingRecordBean {
                public String grass;

                public String feedingTime;
                public String feed;
            }

            public static class FarmsBean {
                public String farmName;
                public String master;
                public String address;
                public String number;
            }

            public static class DisinfectionRecordBean {
            }
        }
    }

    public static class HeadBean {
        /**
         * ret is a primitive int and reads 0 when unset.
         */
        public int ret;

    }
}
