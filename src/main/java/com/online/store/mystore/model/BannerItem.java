/*
 * Plain holder for a banner picture's URL and caption, both set through the constructor.
 */
package com.online.store.mystore.model;

/**
 * One picture of the detail screens' banner: its image URL and a caption.
 */
public class BannerItem {

    public String image;
    public String title;

    public BannerItem(String image, String title) {
        this.image = image;
        this.title = title;
    }
}
