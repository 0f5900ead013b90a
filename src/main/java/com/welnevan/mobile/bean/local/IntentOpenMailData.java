package com.welnevan.mobile.bean.local;

/**
 * What Utils.intentOpenMail needs to open a mail composer.
 */
public class IntentOpenMailData {
    private String mailTo;

    public String getMailTo() {
        return mailTo;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }
}
