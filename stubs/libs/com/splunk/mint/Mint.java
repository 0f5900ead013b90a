// Stand-in for Splunk MINT (com.splunk.mint:mint), a crash reporter no registry here serves. There
// is no reporting service: starting a session does nothing.
package com.splunk.mint;

import android.content.Context;

public class Mint {

    private Mint() {
    }

    public static void initAndStartSession(Context context, String apiKey) {
    }
}
