/*
 * Holds one activity entry in a list, with plain public fields. The id is a String here, while
 * ActivityDetailBean keeps id as an int.
 */
package com.online.store.mystore.model;

public class ActivityModel
{
    public String id;
    public String title;
    public boolean join;
    public int state;
    public String startOfPage;
    public int pageNo;
    public int pageSize;
    public String firstPicture;
    public String description;
    public String createTime;
    public String updateTime;
}
