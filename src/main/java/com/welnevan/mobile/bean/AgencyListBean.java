/*
 * Serializable holder for one agency's id, name, image URL and a selection flag, plus a static
 * helper that loads any image URL into an ImageView with Glide.
 */
package com.welnevan.mobile.bean;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welnevan.mobile.R;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AgencyListBean implements Serializable {

    @PrimaryKey
    private String agencyId;
    private String name, imageUrl64;
    /**
     * No constructor sets this, so it starts false.
     */
    private boolean isSelected;

    /**
     * Loads at immediate priority, and the same drawable shows while loading, on a load error and
     * for a null URL. The casts only re-type each builder step.
     */
    public static void loadImage(ImageView imageView, String imageUrl64) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                .load(imageUrl64)
                .priority(Priority.IMMEDIATE))
                .error(R.drawable.profile_thumb))
                .placeholder(R.drawable.profile_thumb))
                .fallback(R.drawable.profile_thumb))
                .into(imageView);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }


    /**
     * The logo accessors read and write imageUrl64; there is no separate logo field.
     */
    public String getLogoURL() {
        return imageUrl64;
    }

    public void setLogoURL(String logoURL) {
        this.imageUrl64 = logoURL;
    }


}
