/*
 * Holds one page of activities (a list of ActivityModel) together with totalPage, totalCount,
 * pageSize and currPage, plus the inherited code, message and success fields.
 */
package com.online.store.mystore.model;

import java.util.ArrayList;

public class ActivityBean extends BaseBean
{
    public class ActivityData
    {
        public int totalPage;
        public int totalCount;
        public int pageSize;
        public int currPage;
        public ArrayList<ActivityModel> list;
    }
    public ActivityData data;
}
