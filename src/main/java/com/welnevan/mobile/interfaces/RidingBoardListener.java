package com.welnevan.mobile.interfaces;

import com.welnevan.mobile.bean.RidingSlot;

/**
 * Callback that passes the RidingSlot that was clicked.
 */
public interface RidingBoardListener {
    void onClickSlot(RidingSlot ridingSlot);
}
