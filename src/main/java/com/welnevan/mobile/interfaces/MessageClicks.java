package com.welnevan.mobile.interfaces;

import com.welnevan.mobile.bean.ChiefMessagesBean;

/**
 * Callbacks for opening a given message, sending a message, or viewing all messages.
 */
public interface MessageClicks {

    void onClickMessage(ChiefMessagesBean chiefMessagesBean);

    void onSendMessageClick();

    void onViewAllMessageClick();

}
