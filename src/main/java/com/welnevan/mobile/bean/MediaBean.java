package com.welnevan.mobile.bean;

import java.io.Serializable;

/**
 * An image attached to a news item. Serializable because news beans travel in a Bundle.
 */
public class MediaBean implements Serializable {
    private String imageUrl512;

    public String getImageUrl512() {
        return imageUrl512;
    }
}
