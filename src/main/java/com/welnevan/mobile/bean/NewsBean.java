/*
 * Holds one news item for an agency: identifiers, post time, title, body, summary and a list of
 * media entries, each set and read through plain accessors. It implements Serializable, so an
 * instance can be passed whole wherever Java serialization is used.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public  class NewsBean implements java.io.Serializable {
    private String agencyId;
    private String newsId;
    /**
     * Boxed Long, so an unset post time reads back as null rather than zero.
     */
    private Long postTimestampUtc;
    private String title;
    private String body;
    private ArrayList<MediaBean>media;
    private String summary;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public Long getPostTimestampUtc() {
        return postTimestampUtc;
    }

    public void setPostTimestampUtc(Long postTimestampUtc) {
        this.postTimestampUtc = postTimestampUtc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getMedia.
     */
    public void setMedia(ArrayList<MediaBean>mediaList) {
        this.media = mediaList;
    }

    public ArrayList<MediaBean> getMedia() {
        return media;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;

    }
}
