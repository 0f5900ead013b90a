package com.welnevan.mobile.interfaces;

/**
 * Callback for a cross click that carries a boolean flag.
 */
public interface UpdateChannelClick {
    void onCrossClick(boolean flag);
}
