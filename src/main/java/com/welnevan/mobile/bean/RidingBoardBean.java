/*
 * Pairs a title with a list of RidingBoardListBean entries. It can be built empty or from both
 * values at once.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class RidingBoardBean {

    private String title;
    private ArrayList<RidingBoardListBean> ridingBoardList;

    /**
     * The no-argument constructor leaves both fields null. The two-argument constructor stores the
     * given title and list reference as they are.
     */
    public RidingBoardBean(){}

    public RidingBoardBean(String title, ArrayList<RidingBoardListBean> ridingBoardList) {
        this.title = title;
        this.ridingBoardList = ridingBoardList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<RidingBoardListBean> getRidingBoardList() {
        return ridingBoardList;
    }

    public void setRidingBoardList(ArrayList<RidingBoardListBean> ridingBoardList) {
        this.ridingBoardList = ridingBoardList;
    }



}
