package com.welnevan.mobile.interfaces;

/**
 * Single no-argument callback, onViewApparautusClick, for implementers to react to that click.
 */
public interface ViewApparautusListener {
    void onViewApparautusClick();
}
