/*
 * A callback that stops playback of the sound with a given file name.
 */
package com.welnevan.mobile.model;

public interface PlayerStopInterface {
    void stopPlayer(String soundFileName);
}
