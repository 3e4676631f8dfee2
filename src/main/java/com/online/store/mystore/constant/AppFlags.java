/*
 * Fixed log and test switches plus statusDiffers, computed once when the class loads from
 * PageStatus.currentState; it starts true because the state begins as normal.
 */
package com.online.store.mystore.constant;

public class AppFlags {
    public final static boolean ENABLE_LOG = true;
    public final static boolean ENABLE_TEST = false;
    public static boolean statusDiffers = PageStatus.currentState != PageStatus.STATE_ERROR; // 初始状态是否不是错误状态



}
