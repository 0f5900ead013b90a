package com.welnevan.mobile.bean;

/**
 * Details of an incident as the tablet detail screen keeps them.
 */
public class CustomDetailsIncident {
}
