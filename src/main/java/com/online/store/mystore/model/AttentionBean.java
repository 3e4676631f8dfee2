/*
 * Holds a follow record (followId, id, type, userId and paging values) under data, plus the
 * inherited status fields.
 */
package com.online.store.mystore.model;

public class AttentionBean extends BaseBean
{
    public static class DataBean {
        public int followId;
        public int id;
        public int pageNo;
        public int pageSize;
        public int startOfPage;
        public String type;
        public int userId;
    }
    public DataBean data;
}
