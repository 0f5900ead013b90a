// Stand-in for the Azure Mobile Services SDK (com.microsoft.azure:azure-mobile-services-android-sdk),
// which no registry here serves. The app only declares fields of this type and never creates a
// client, so the class has no members.
package com.microsoft.windowsazure.mobileservices;

public class MobileServiceClient {
}
