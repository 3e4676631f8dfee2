package com.online.store.mystore.common;

import android.content.Context;
import android.text.TextUtils;

import com.vondear.rxtools.RxSPTool;

/**
 * Static holder for the user's fields. appContext must be set before any getter or setter runs,
 * since every one passes it to RxSPTool.
 */
public class UserSession {

    public static final String NOTICE_NUM_KEY = "noticenum";
    public static Context appContext;

    private static String userName;
    private static String userPhone;
    public static String userId;
    public static String noticeNum;

    private static String USER_NAME_KEY = "userNameKey";
    private static String USER_PHONE_KEY = "userPhoneKey";
    public static String USER_ID_KEY = "userIdKey";

    /**
     * The static field acts as a cache. When it is null or empty the value is fetched again
     * through RxSPTool.getString, so an empty value is re-read on every call.
     */
    public static String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = RxSPTool.getString(appContext, AppConfig.SP_FILE_NAME, USER_NAME_KEY);
        }
        return userName;
    }

    public static void setUserName(String userName) {
        UserSession.userName = userName;
        RxSPTool.putString(appContext, AppConfig.SP_FILE_NAME, USER_NAME_KEY, userName);
    }

    public static String getUserPhone() {
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = RxSPTool.getString(appContext, AppConfig.SP_FILE_NAME, USER_PHONE_KEY);
        }
        return userPhone;
    }

    public static void setUserPhone(String userPhoneNum) {
        UserSession.userPhone = userPhoneNum;
        RxSPTool.putString(appContext, AppConfig.SP_FILE_NAME, USER_PHONE_KEY, userPhoneNum);
    }

    public static String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = RxSPTool.getString(appContext, AppConfig.SP_FILE_NAME, USER_ID_KEY);
        }
        return userId;
    }

    /**
     * Updates the cache and the stored value together. getUserId reads the cache first.
     */
    public static void setUserId(String userIdStr) {
        UserSession.userId = userIdStr;
        RxSPTool.putString(appContext, AppConfig.SP_FILE_NAME, USER_ID_KEY, userIdStr);
    }

    public static void setNoticeNum(String num) {
        UserSession.noticeNum = num;
        RxSPTool.putString(appContext, AppConfig.SP_FILE_NAME, NOTICE_NUM_KEY, num);
    }

    /**
     * Unlike the other getters, this always goes through RxSPTool.getString and ignores the noticeNum field.
     */
    public static String getNoticeNum() {
        return RxSPTool.getString(appContext, AppConfig.SP_FILE_NAME, NOTICE_NUM_KEY);
    }
}
