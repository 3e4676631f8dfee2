/*
 * Shares one lazily created Gson across the app. It uses double-checked locking, and the volatile
 * field makes the fully built holder visible to every thread.
 */
package com.online.store.mystore.base.http;

import com.google.gson.Gson;

/**
 * Gson
 */
public class GsonHolder {
    private static volatile GsonHolder instance;
    private Gson gson;
    private GsonHolder(){
        gson = new Gson();
    }
    public static GsonHolder getInstance(){
        if (instance == null){
            synchronized (GsonHolder.class){
                if(instance == null){
                    instance = new GsonHolder();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
