// Plain stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata, a vendor service that can't be had):
// it records and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {

    private TCAgent() {
    }

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }
}
