/*
 * Holds the push hub connection string, the hub name and the Google project sender ID as static
 * fields. SENDER_ID is package-private and final, while the other two are public and reassignable.
 */
package com.welnevan.mobile;

/**
 * Push notification hub settings.
 */
public final class CommonUtilities {
   
    public static String HubListenConnectionString = "Endpoint=sb://hub-namespace.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";
    public static String HubName = "YOUR_HUB_NAME";

	// Google project id
    static final String SENDER_ID = "YOUR_SENDER_ID";

}
