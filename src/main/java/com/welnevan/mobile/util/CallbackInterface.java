package com.welnevan.mobile.util;

/**
 * Answer of a two-button popup such as Utils.showPermissionDescPopup.
 */
public interface CallbackInterface {
    void onOk();

    void onCancel();
}
