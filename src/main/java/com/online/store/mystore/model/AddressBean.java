/*
 * Holds a list of delivery addresses under data, plus the inherited code, message and success
 * fields.
 */
package com.online.store.mystore.model;

import java.io.Serializable;
import java.util.List;

public class AddressBean extends BaseBean
{
    /**
     * Non-static inner class, so creating it directly needs an outer AddressBean instance. Every
     * field, including isDefault and state, is a String, so callers must compare text values
     * rather than test booleans or numbers.
     */
    public class AddressModel implements Serializable
    {
        public String id;
        public String collectName;
        public String provinceCode;
        public String provinceName;
        public String cityCode;
        public String cityName;
        public String areaCode;
        public String areaName;
        public String address;
        public String mobile;
        public String isDefault;
        public String createTime;
        public String updateTime;
        public String userId;
        public String state;
    }

    public List<AddressModel> data;
}
