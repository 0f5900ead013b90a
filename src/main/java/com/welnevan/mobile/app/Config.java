/*
 * Compile-time constants with no logic; being static final strings and ints, they are inlined into
 * each caller, so a changed value needs every user recompiled.
 */
package com.welnevan.mobile.app;

public class Config {

    public static final String TOPIC_GLOBAL = "topic";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 1001;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";

    public static final String SMS_ORIGIN = "PYRAMD";
    public static final String OTP_DELIMITER = ":";

}
