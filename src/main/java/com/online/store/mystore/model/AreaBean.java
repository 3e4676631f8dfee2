/*
 * Holds a list of areas under data. Each AreaModel carries a code, a name and a parentCode.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class AreaBean extends BaseBean
{
    public class AreaModel
    {
        public String areaCode;
        public String areaName;
        public String parentCode;
    }
    public ArrayList<AreaModel> data;
}
