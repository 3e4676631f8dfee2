package com.online.store.mystore.common;

public class AppConfig {
    /**
     * File name passed with every key that UserSession reads and writes through RxSPTool.
     */
    public static final String SP_FILE_NAME = "myStoreSp";

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
}
