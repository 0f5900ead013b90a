/*
 * Callbacks to start playing at a position with a string, or to stop the radio.
 */
package com.welnevan.mobile.interfaces;

public interface RadioPlayListener {
    void onClickPlay(int position, String data);

    void onStopRadio();
}
