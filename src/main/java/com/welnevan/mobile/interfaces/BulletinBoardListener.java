/*
 * Callback for a click that asks to add a bulletin board entry.
 */
package com.welnevan.mobile.interfaces;

public interface BulletinBoardListener {
    void onBulletinAddClick();
}
