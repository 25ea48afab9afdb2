/*
 * Stand-in for Crashlytics (com.crashlytics.android), the crash reporter whose service is retired
 * and which no registry here serves: what would be reported goes to Logcat.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    /** Records a caught (non-fatal) exception. */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
