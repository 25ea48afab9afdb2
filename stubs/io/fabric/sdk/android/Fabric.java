/*
 * Stand-in for Fabric (io.fabric.sdk.android), whose service is retired and which no registry
 * here serves: with() only records the kits it is given and logs that they started.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static Fabric singleton;

    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
            for (Object kit : kits) {
                Log.i("Fabric", "Initialized kit " + kit.getClass().getSimpleName());
            }
        }
        return singleton;
    }
}
