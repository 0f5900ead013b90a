/*
 * Callbacks for adding or editing a responder status and viewing responders.
 */
package com.welnevan.mobile.interfaces;

public interface ChiefResponderAdapterListener {
    void chiefResponderAddStatusChange();

    void chiefResponderEditStatusChange();

    void chiefResponderViewResponders();
}
