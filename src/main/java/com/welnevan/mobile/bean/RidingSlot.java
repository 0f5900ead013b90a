/*
 * One riding board slot: its id, its name and the RidingPerson assigned to it.
 */
package com.welnevan.mobile.bean;

public class RidingSlot {

   private String ridingBoardSlotID = "";
   private String name = "";

   /**
    * Starts as a fresh RidingPerson, so getPerson returns an object even before setPerson is
    * called.
    */
   private RidingPerson person = new RidingPerson();

    public String getRidingBoardSlotID() {
        return ridingBoardSlotID;
    }

    public void setRidingBoardSlotID(String ridingBoardSlotID) {
        this.ridingBoardSlotID = ridingBoardSlotID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RidingPerson getPerson() {
        return person;
    }

    public void setPerson(RidingPerson person) {
        this.person = person;
    }
}
