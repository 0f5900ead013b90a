/*
 * One group within a riding board: an id, a name, its list of RidingSlot entries and an open flag.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class RidingBoardGroup {

   private String ridingBoardGroupId = "";
   private String name = "";
  /**
   * Starts as an empty list, so getSlots never returns null unless setSlots is given null.
   */
  private  ArrayList<RidingSlot> slots = new ArrayList<>();

    /**
     * Starts false; only setOpened changes it.
     */
    private boolean isOpened = false;

    public String getRidingBoardGroupId() {
        return ridingBoardGroupId;
    }

    public void setRidingBoardGroupId(String ridingBoardGroupId) {
        this.ridingBoardGroupId = ridingBoardGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<RidingSlot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<RidingSlot> slots) {
        this.slots = slots;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

}
