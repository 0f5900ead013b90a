// Stand-in for the Azure Notification Hubs SDK (com.microsoft.azure:notification-hubs-android-sdk),
// which no registry here serves: the registration made by NotificationHub.register.
package com.microsoft.windowsazure.messaging;

public class Registration {

    private final String registrationId;

    Registration(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }
}
