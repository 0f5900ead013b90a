package com.welnevan.mobile.bean.getTimes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A unit and its events in the unit times table.
 */
public class Units {
    @SerializedName("unitName")
    @Expose
    private String unitName;
    /**
     * Null when the key is absent.
     */
    @SerializedName("unitEvents")
    @Expose
    private ArrayList<UnitEvents> unitEventsList;

    public String getUnitName() {
        return unitName;
    }

    public ArrayList<UnitEvents> getUnitEventsList() {
        return unitEventsList;
    }
}
