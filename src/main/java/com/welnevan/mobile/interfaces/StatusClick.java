package com.welnevan.mobile.interfaces;

/**
 * Callback that passes the position of the clicked status.
 */
public interface StatusClick {

    void onClickStatus(int statusPosition);
}
