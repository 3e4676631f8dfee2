/*
 * Carries the user id, nickname and phone under data as strings.
 */
package com.online.store.mystore.model;

public class UserBean extends BaseBean {

    public UserModel data;
    public class UserModel{
        public String userId;
        public String nickName;
        public String phone;

    }
}
