/*
 * Holds a page of descriptive content: a type, title, text body, picture reference and timestamps,
 * plus the inherited code, message and success fields. AboutSysData is a non-static inner class,
 * so code that creates one directly needs an outer AboutSysBean instance.
 */
package com.online.store.mystore.model;

public class AboutSysBean extends BaseBean
{
    public class AboutSysData
    {
        public int id;
        public int pageNo;
        public int pageSize;
        public String type;
        public String title;
        public String content;
        public String pictures;
        public String createTime;
        public String updateTime;
    }
    public AboutSysData data;
}
