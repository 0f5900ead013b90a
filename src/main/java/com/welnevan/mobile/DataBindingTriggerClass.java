/*
 * Public class with no fields, methods or constructors declared.
 */
package com.welnevan.mobile;

public class DataBindingTriggerClass {
}
