/*
 * Holds environment readings: a list of BodyBean samples (gas levels, humidity, temperature, light
 * and time) and a HeadBean with msg and ret, under data.
 */
package com.online.store.mystore.model;

import java.util.List;

public class EnvironmentInfoBean extends BaseBean
{

    /**
     * All readings, including numeric ones, are Strings, so callers must parse them.
     */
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

    public static class EnvironmentInfoData {
        public List<BodyBean> body;
        public HeadBean head;
    }

    public EnvironmentInfoData data;
}
