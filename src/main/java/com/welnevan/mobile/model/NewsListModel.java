/*
 * Holds one news item: id, title, post time, description, approval and public flags, and a list of
 * image models. All are set by one constructor and exposed through getters and setters, with no
 * parsing or checks.
 */
package com.welnevan.mobile.model;

import java.util.ArrayList;

public class NewsListModel {
    private String title;
    private String newsId;
    private String posttime;
    private String description;
    /**
     * The approval and public flags are strings, not booleans, so callers must compare their text.
     */
    private String isApproved;
    private String isPublic;

    /**
     * Package-private and stored by reference, so the caller's list and this one are the same
     * object.
     */
    ArrayList<NewsImageListModel> newsimagelist;

    /**
     * newsId comes first and title second, an order that differs from the field declarations. Both
     * are Strings, so swapping them compiles.
     */
    public NewsListModel(String newsId,String title,String posttime,String description,String isApproved,String isPublic,ArrayList<NewsImageListModel> newsimagelist) {
        this.newsId = newsId;
        this.posttime = posttime;
        this.description = description;
        this.isApproved = isApproved;
        this.isPublic = isPublic;
        this.newsimagelist = newsimagelist;
        this.title = title;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself. Changes to it affect this news item.
     */
    public ArrayList<NewsImageListModel> getNewsimagelist() {
        return newsimagelist;
    }

    public void setNewsimagelist(ArrayList<NewsImageListModel> newsimagelist) {
        this.newsimagelist = newsimagelist;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
