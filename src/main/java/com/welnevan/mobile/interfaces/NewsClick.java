/*
 * Callback that passes the position of a clicked news item.
 */
package com.welnevan.mobile.interfaces;

public interface NewsClick {

    void onClickNews(int positiion);
}
