/*
 * Wraps a list of assignment items; the getter and setter share the same list reference, which is
 * null until set.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class CompanyAssignmentModel {
    private ArrayList<CompanyassignmentItemData> assignments;

    public ArrayList<CompanyassignmentItemData> getAssignments() {
        return assignments;
    }

    public void setAssignments(ArrayList<CompanyassignmentItemData> assignments) {
        this.assignments = assignments;
    }

}
