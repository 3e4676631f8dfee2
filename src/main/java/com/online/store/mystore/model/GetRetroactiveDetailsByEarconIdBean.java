/*
 * Holds one animal's traceability record, nested as data → retroactiveDetails → head and body. The
 * body pairs the animal's birth details (LivestockBean) with its farming history (FarmingBean).
 * That history holds a farm list, feeding, immunisation and diagnosis lists, and single
 * disinfection and environment records. Every class is a bare holder of public fields with no
 * methods, so any object or string left unset stays null and head.ret stays 0. A similar head and
 * body shape, with fewer typed records, appears in TransferTurnBean, which does not extend
 * BaseBean.
 */
package com.online.store.mystore.model;

import java.util.List;

public class GetRetroactiveDetailsByEarconIdBean extends BaseBean {
    public DataBean data;
    public static class DataBean {
        public RetroactiveDetailsBean retroactiveDetails;
        public static class RetroactiveDetailsBean {
            public HeadBean head;
            public BodyBean body;
            public static class HeadBean {
                /**
                 * The head's only field is a primitive int, so it reads 0 when no value is set and
                 * a real 0 cannot be told apart from an absent one.
                 */
                public int ret;
            }
            public static class BodyBean {
                public LivestockBean livestock;
                public FarmingBean farming;
                /**
                 * The picture sits on body beside livestock and farming, not inside LivestockBean,
                 * so readers fetch it from body directly.
                 */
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
                    /**
                     * disinfectionRecord and environment are single objects, unlike the
                     * list-valued records declared around them.
                     */
                    public DisinfectionRecordBean disinfectionRecord;
                    /**
                     * farms, feedingRecord, immuneRecord and diagnosis are lists that stay null,
                     * not empty, when nothing fills them; check for null before iterating.
                     */
                    public List<FarmsBean> farms;
                    public EnvironmentBean environment;
                    public List<FeedingRecordBean> feedingRecord;
                    public List<ImmuneRecordBean> immuneRecord;
                    public List<DiagnosisBean> diagnosis;
                    public static class DiagnosisBean {
                        public String diagnosisTime;
                        public String person;
                        public String diagnosisResult;
                        public String treatmentPlan;
                        public String drug;
                    }
                    public static class FarmsBean {
                        public String farmName;
                        public String address;
                        public String master;
                        public String number;
                    }
                    public static class FeedingRecordBean {
                        public String feedingTime;
                        public String feed;
                        public String grass;
                    }
                    public static class DisinfectionRecordBean {
                        public String disinfectionTime;
                        public String person;
                        public String disinfectant;
                        public String disinfectionWay;
                    }
                    public static class EnvironmentBean {
                        public String time;
                        public String temperature;
                        public String humidity;
                        public String co2;
                        public String ch4;
                        public String nh3;
                        public String so2;
                        public String h2s;
                        /**
                         * All environment readings, including the gas levels and beam, are
                         * strings, so any arithmetic or comparison needs parsing first.
                         */
                        public String beam;
                    }
                    public static class ImmuneRecordBean {
                        public String immuneTime;
                        public String vaccineType;
                        public String immuneWay;
                        public String immunePerson;
                    }
                }
            }
        }
    }
}
