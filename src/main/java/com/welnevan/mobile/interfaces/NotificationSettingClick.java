/*
 * Callbacks for a general setting by position or a channel by group and position.
 */
package com.welnevan.mobile.interfaces;

public interface NotificationSettingClick {
    void onClickGeneral(int position);

    void onClickChannel(int groupPosition, int position);
}
