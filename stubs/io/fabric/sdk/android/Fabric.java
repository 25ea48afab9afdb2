/*
 * Stand-in for Fabric (io.fabric.sdk.android), whose service is retired and which no registry
 * here serves: with() only logs the kits it is given.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "Initialized kit " + kit.getClass().getSimpleName());
        }
    }
}
