/*
 * Holds an access token and a long expireTime, with its own String code and msg; it does not
 * extend BaseBean.
 */
package com.online.store.mystore.model;

public class GetAccessToken
{
    public static class DataBean {
        public String accessToken;
        public long expireTime;
    }
    public String code;
    public String msg;
    public DataBean data;
}
