/*
 * Declares Flowable in the rx package as an empty class with no members.
 */
package com.welnevan.mobile.rx;

public class Flowable {}
