/*
 * One riding board: an id, a name and its groups. Each group is a RidingBoardGroup, which in turn
 * holds RidingSlot entries.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class RidingBoardItemData {
   private String ridingBoardId = "";
   private String name = "";
  /**
   * Strings start empty and groups starts as an empty list, so the getters return non-null values
   * unless a setter is given null.
   */
  private  ArrayList<RidingBoardGroup> groups = new ArrayList<>();

    public String getRidingBoardId() {
        return ridingBoardId;
    }

    public void setRidingBoardId(String ridingBoardId) {
        this.ridingBoardId = ridingBoardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<RidingBoardGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<RidingBoardGroup> groups) {
        this.groups = groups;
    }



}
