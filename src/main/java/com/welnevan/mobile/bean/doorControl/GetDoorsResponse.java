package com.welnevan.mobile.bean.doorControl;

import java.util.ArrayList;

/**
 * The agency's doors, in groups.
 */
public class GetDoorsResponse {
    /**
     * Null when the key is absent.
     */
    private ArrayList<Groups> groups;

    public ArrayList<Groups> getGroups() {
        return groups;
    }
}
