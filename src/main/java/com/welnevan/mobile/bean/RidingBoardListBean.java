package com.welnevan.mobile.bean;

/**
 * An entry of a riding board list.
 */
public class RidingBoardListBean {
}
