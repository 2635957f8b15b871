/*
 * Stand-in for the Fabric reporting service, which can't be had here: with() records the kits it
 * is given and starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric sInstance;
    private final Kit[] mKits;

    private Fabric(Kit[] kits) {
        mKits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        sInstance = new Fabric(kits);
        return sInstance;
    }
}
