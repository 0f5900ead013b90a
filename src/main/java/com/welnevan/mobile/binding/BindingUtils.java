/*
 * Declares an empty class with no members.
 */
package com.welnevan.mobile.binding;

public class BindingUtils {
}
