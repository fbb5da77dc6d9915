/*
 * Mutable holder for one tile's id, title, image url and drawable resource; every field starts
 * null or 0 until set.
 */
package com.lannozo.country_selector.ui.initialcountryselector;

import androidx.annotation.DrawableRes;

/**
 * One tile of the country grid: an id, a title and either an image url or a drawable.
 */
public class TitleImageViewModel {

    private String id;
    private String title;
    private String imageUrl;
    /**
     * The annotation limits this to drawable resource ids; it stays 0 while unset.
     */
    @DrawableRes
    private int drawable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }
}
