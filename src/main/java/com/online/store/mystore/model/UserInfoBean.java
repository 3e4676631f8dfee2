/*
 * Carries the user's profile under data: names, mobile, sex, picture, integral, notice count and
 * state, all as strings, so noticeNum needs parsing before any numeric use.
 */
package com.online.store.mystore.model;

public class UserInfoBean extends BaseBean {

    public UserInfoModel data;
    public class UserInfoModel{
        public String createTime;
        public String id;
        public String integral;
        public String mobile;
        public String nickName;
        public String noticeNum;
        public String realName;
        public String sex;
        public String startOfPage;
        public String state;
        public String updateTime;
        public String userName;
        public String userPicture;

    }
}
