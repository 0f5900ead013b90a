/*
 * Serializable news item holding ids, title, summary, body, a posting timestamp and a media list,
 * with plain accessors and no logic.
 */
package com.welnevan.mobile.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomNewsBean implements Serializable {

    private String agencyId, newsId, title, body,summary;
    /**
     * This is a boxed Long, so it is null until set; unboxing it into a long, for example in
     * arithmetic, then throws NullPointerException.
     */
    private Long postTimestampUtc;
    /**
     * Set and returned as the same list reference, and null until set. For the whole bean to
     * serialize, each MediaBean element must be Serializable too.
     */
    private ArrayList<MediaBean> media;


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

    public void setMedia(ArrayList<MediaBean> media) {
        this.media = media;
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
