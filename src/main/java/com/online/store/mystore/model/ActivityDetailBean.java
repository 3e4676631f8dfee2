/*
 * Holds the full record of a single activity, including title, pictures, description, content,
 * state and followId, plus the inherited status fields. ActivityDetailData is a non-static inner
 * class, so creating it directly needs an outer ActivityDetailBean instance.
 */
package com.online.store.mystore.model;

public class ActivityDetailBean extends BaseBean
{
    public class ActivityDetailData
    {
        public int pageNo;
        public int pageSize;
        public int id;
        public String title;
        public String firstPicture;
        public String pictures;
        public String description;
        public String content;
        public String createTime;
        public String updateTime;
        public int state;
        public int followId;
    }
    public ActivityDetailData data;
}
