/*
 * Callback that passes the position of the item whose edit was clicked.
 */
package com.welnevan.mobile.interfaces;

public interface EditScheduleClick {

    void onClickEdit(int position);
}
